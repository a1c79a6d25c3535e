/*
 * Shows a list of dates as circles, each with the day of month and the month and year, where one
 * date can be highlighted as selected. The adapter wraps the given dates in unselected DayItems
 * and binds each row through DateViewHolder. When the subscription flag is set, every row except
 * the last is drawn as disabled, and clicking one calls needPremiumAccount. Clicking an enabled
 * row selects that date across the whole list through setSelected, redraws all rows and reports
 * the date through showDate.
 */
package find.my.device.presentation.ui.location_history;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Pairs a date with its highlight flag, which setSelected changes in place.
     */
    public static class DayItem {
        public Date date;
        public boolean selected;

        public DayItem(Date date, boolean selected) {
            this.date = date;
            this.selected = selected;
        }

        public DayItem() {
        }
    }

    private boolean mIsNeedSubscription = true;

    /**
     * Uses Date.equals, so only an exact millisecond match is selected; equal duplicates are all
     * selected, and a date not in the list clears every highlight. The full refresh rebinds every
     * row so the old highlight disappears.
     */
    public void setSelected(Date date) {
        for (DayItem day : mDayList) {
            day.selected = day.date.equals(date);
        }
        notifyDataSetChanged();
    }

    private List<DayItem> mDayList;
    private ActionsListener mActionsListener;

    /**
     * Keeps the order of days, since binding decides which row is disabled by position; all items
     * start unselected.
     */
    public DayAdapter(boolean isNeedSubscription, List<Date> days) {
        mIsNeedSubscription = isNeedSubscription;
        mDayList = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            mDayList.add(new DayItem(days.get(i), false));
        }
    }

    @Override
    public int getItemCount() {
        return mDayList.size();
    }

    /**
     * With five days and the flag set, positions 0 to 3 are disabled and only position 4 is
     * enabled; with the flag cleared, no row is disabled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without a subscription only the last day stays available
        ((DateViewHolder) holder).bind(
                mIsNeedSubscription && position != mDayList.size() - 1,
                mDayList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast in onBindViewHolder needs this to return a DateViewHolder, and the layout root
        // must be a ConstraintLayout for the holder's constructor cast.
        return new DateViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false));
    }

    public void setActionsListener(ActionsListener actionsListener) {
        mActionsListener = actionsListener;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the item from the latest bind, so a recycled row's click handler reads the current
         * date.
         */
        private DayItem mDay;

        private ConstraintLayout mLayout;
        private CircleImageView mBackgroundImageView;
        private TextView mDayTextView;
        private TextView mMonthYearTextView;

        public DateViewHolder(View view) {
            super(view);
            mLayout = (ConstraintLayout) view;
            mBackgroundImageView = mLayout.findViewById(R.id.item_date_background_image_view);
            mDayTextView = mLayout.findViewById(R.id.item_date_day_text_view);
            mMonthYearTextView = mLayout.findViewById(R.id.item_date_month_year_text_view);
        }

        public void bind(boolean isNeedBeDisabled, DayItem day) {
            mDay = day;

            // Selection wins over the disabled state, so a selected row shows the accent color
            // even when it is disabled.
            mBackgroundImageView.setCircleBackgroundColorResource(
                    mDay.selected
                    ?R.color.accent
                    :(isNeedBeDisabled
                    ?R.color.inactive_dark
                    :R.color.background));

            // Filled text color is used on accent or inactive backgrounds, and dark primary text
            // on the plain background.
            mDayTextView.setTextColor(androidx.core.content.ContextCompat.getColor(mLayout.getContext(),
                    (mDay.selected || isNeedBeDisabled)
                    ?R.color.text_when_filled
                    :R.color.text_primary_dark));
            mMonthYearTextView.setTextColor(androidx.core.content.ContextCompat.getColor(mLayout.getContext(),
                    (mDay.selected || isNeedBeDisabled)
                            ?R.color.text_when_filled
                            :R.color.text_primary_dark));

            // Both formats use the default locale and time zone, so day 5 shows "05" and the month
            // name follows the locale.
            DateFormat dayFormat = new SimpleDateFormat("dd");
            DateFormat monthYearFormat = new SimpleDateFormat("MMM, yyyy");
            mDayTextView.setText(dayFormat.format(mDay.date));
            mDayTextView.setEllipsize(TextUtils.TruncateAt.END);
            mDayTextView.postInvalidate();
            mMonthYearTextView.setText(monthYearFormat.format(mDay.date));
            mMonthYearTextView.setEllipsize(TextUtils.TruncateAt.END);
            mMonthYearTextView.postInvalidate();

            // Replaced on each bind and captures that bind's disabled flag; the listener must be
            // set before any click, or the call throws a NullPointerException.
            mLayout.setOnClickListener(v -> {
                if (isNeedBeDisabled) {
                    mActionsListener.needPremiumAccount();
                } else {
                    setSelected(mDay.date);
                    mActionsListener.showDate(mDay.date);
                }
            });
        }
    }

    public interface ActionsListener {

        void needPremiumAccount();

        void showDate(Date date);

    }
}
