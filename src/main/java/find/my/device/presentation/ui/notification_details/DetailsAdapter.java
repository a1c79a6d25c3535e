/*
 * Shows a fixed list of chat messages in a RecyclerView, one item_details row per message, each
 * with its text and a reformatted time. The constructor copies the given list, and getItemCount
 * and onBindViewHolder both read that copy. Each ViewHolder looks up its two text views once and
 * fills them in bind every time the row is reused for another position.
 */
package find.my.device.presentation.ui.notification_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import find.my.device.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import chat.MessageItem;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {

    private List<MessageItem> mMessageList;

    public DetailsAdapter(List<MessageItem> messageList) {
        // A copy, so later changes to the caller's list neither alter the rows nor break the count
        // the RecyclerView was given.
        mMessageList = new ArrayList<>(messageList);
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mMessageList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mLayout;
        private TextView mMessageTextView;
        private TextView mDateTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The root of item_details must be a ConstraintLayout, or this cast throws when the
            // first row is created.
            mLayout = (ConstraintLayout) itemView;
            mMessageTextView = mLayout.findViewById(R.id.item_details_text_text_view);
            mDateTextView = mLayout.findViewById(R.id.item_details_time_text_view);
        }

        public void bind(MessageItem item) {
            mMessageTextView.setText(item.text);

            // The stored time is read as UTC+4 and shown in the device's time zone
            String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.date) + " +0400";
            // Example: with the device at UTC+2, a date whose local wall clock reads 15:30:00
            // becomes "15:30:00 +0400", which is 11:30 UTC and is shown as 13:30.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
            // If parsing fails, the current time is shown instead of the message time.
            Date date = new Date();
            try {
                date = format.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Seconds are dropped and the month is abbreviated in the device's default locale.
            mDateTextView.setText(new SimpleDateFormat("dd MMM yyyy HH:mm").format(date));
        }
    }
}
