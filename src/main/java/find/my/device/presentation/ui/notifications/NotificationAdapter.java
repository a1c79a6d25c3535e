/*
 * Lists conversations, one item_notification row per DialogItem, showing the photo, the name, the
 * last message and its time. Rows report taps through an ActionsListener that the owner sets: a
 * tap on the photo passes the user id, and a tap anywhere else on the row passes the whole item.
 * Each ViewHolder also serves as a SwipeItem and returns its bound item, so swipe handling can
 * tell which conversation was swiped. remove drops one item from the adapter's copy and redraws
 * every row.
 */
package find.my.device.presentation.ui.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.view.LayoutInflater;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.views.swipe_delete.SwipeItem;

import app.dialog.GlideImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dialogs.DialogItem;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<DialogItem> mDialogList;

    /**
     * Must be set before any row can be tapped; both click handlers call it without a null check.
     */
    private ActionsListener mActionsListener;

    public NotificationAdapter(List<DialogItem> dialogList) {
        // A copy, so remove changes only this adapter's list and never the caller's.
        mDialogList = new ArrayList<>(dialogList);
    }

    @Override
    public int getItemCount() {
        return mDialogList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mDialogList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Removes the first item equal to deleteDialog. If none matches, the list stays the same but
     * every row is still rebound, which also puts a swiped row back in place.
     */
    public void remove(DialogItem deleteDialog) {
        mDialogList.remove(deleteDialog);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements SwipeItem<DialogItem> {
        // Handlers under the names the click dispatchers call them by
        public static void dispatchUserClick(ViewHolder holder, View view) { holder.onUserClick(view); }


        private ConstraintLayout mLayout;
        private CircleImageView mUserPhotoImageView;
        private TextView mUserNameTextView;
        private TextView mLastMessageTextView;
        private TextView mMessageDateTextView;

        /**
         * The item bound last; the click handlers and getItem read it, so after recycling they act
         * on the row's current item. It is null until the first bind.
         */
        private DialogItem mDialog;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mLayout = (ConstraintLayout) itemView;
            mUserPhotoImageView = mLayout.findViewById(R.id.item_notification_user_photo_image_view);
            mUserNameTextView = mLayout.findViewById(R.id.item_notification_user_name_text_view);
            mLastMessageTextView = mLayout.findViewById(R.id.item_notification_last_message_text_view);
            mMessageDateTextView = mLayout.findViewById(R.id.item_notification_message_time_text_view);
        }

        public void bind(DialogItem dialog) {
            mDialog = dialog;

            // The request uses the row's context, and the profile drawable is passed in as the
            // photo placeholder.
            RequestBuilder requestBuilder = GlideImageLoader.applyPlaceholder(R.drawable.ic_profile,
                    Glide.with(mLayout.getContext()).asBitmap());
            requestBuilder.load(dialog.picUrl);
            requestBuilder.into(mUserPhotoImageView);

            mUserNameTextView.setText(dialog.username);
            mLastMessageTextView.setText(dialog.lastMessage);

            // The stored time is read as UTC+4 and shown in the device's time zone
            String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dialog.lastTime) + " +0400";
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
            // If parsing fails, the row shows the current time.
            Date date = new Date();
            try {
                date = format.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMessageDateTextView.setText(new SimpleDateFormat("dd MMM yyyy HH:mm").format(date));

            // Listeners are set on every bind, replacing the earlier ones; they call methods of
            // this holder, which read mDialog.
            mUserPhotoImageView.setOnClickListener(this::onUserClick);
            mLayout.setOnClickListener(this::onNotificationClick);
        }

        private void onUserClick(View view) {
            // Only the user id is passed, while a tap on the row passes the whole item.
            mActionsListener.showUser(mDialog.userId);
        }

        private void onNotificationClick(View view) {
            mActionsListener.showNotification(mDialog);
        }

        @Override
        public DialogItem getItem() {
            return mDialog;
        }
    }

    public void setActionsListener(ActionsListener actionsListener) {
        mActionsListener = actionsListener;
    }

    /**
     * Implemented by the owning fragment: showUser for a photo tap, showNotification for a tap
     * elsewhere on the row.
     */
    public interface ActionsListener {
        void showUser(String userId);
        void showNotification(DialogItem dialogItem);
    }
}
