/*
 * Feeds a RecyclerView list of map friends headed by one fixed add tile: position 0 always shows
 * the add layout, and every later position n shows the user at list index n-1. The adapter keeps
 * its own copy of the users, which the id lookup and replace methods read and change in place.
 * Each holder wires its row click during bind to the shared ActionsListener, so setActionsListener
 * must run before any row is tapped. Friend rows load the photo through Glide and pick a battery
 * icon and tint by charge band.
 */
package find.my.device.presentation.ui.map;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;

import java.util.ArrayList;
import java.util.List;

import model.User;

import app.dialog.GlideImageLoader;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * their being distinct matters.
     */
    private static final int ADD_VIEW = 1;
    private static final int FRIEND_VIEW = 2;

    /**
     * A copy of the constructor's list, so later edits to the caller's list do not reach the
     * adapter and replacements here do not reach the caller.
     */
    private List<User> mUserList;
    /**
     * Null until setActionsListener runs; both click handlers call it without a check.
     */
    private ActionsListener mActionsListener;

    /**
     * Linear scan comparing ids with equals, stopping at the first match; an empty list gives
     * false. Each stored friend needs a non-null id, since equals is called on it.
     */
    public boolean isUserExist(String userId) {
        boolean exist = false;
        for (User friend : mUserList) {
            if (friend.id.equals(userId)) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    // returns the replaced user, or the given one if no id matched
    public User updateUserById(String userId, User user) {
        // Starts as the incoming user, so on a miss that same object comes back and the list and
        // views stay untouched.
        User replacedUser = user;
        for (User friend : mUserList) {
            if (friend.id.equals(userId)) {
                replacedUser = friend;
                // Example: list [A, B] and updateUserById(B's id, B2) leaves [A, B2] and returns
                // B.
                mUserList.set(mUserList.indexOf(replacedUser), user);
                // Redraws every row rather than one, since the changed row's adapter position
                // would be its list index plus one for the add tile.
                notifyDataSetChanged();
                break;
            }
        }
        return replacedUser;
    }

    public FriendAdapter(List<User> users) {
        mUserList = new ArrayList<>(users);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile, so an empty list still yields a count of 1.
        return mUserList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? ADD_VIEW : FRIEND_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ADD_VIEW) {
            AddViewHolder vh = (AddViewHolder) holder;
            vh.bind();
        } else {
            FriendViewHolder vh = (FriendViewHolder) holder;
            // Subtracting one skips the add tile: position 3 shows list index 2.
            User user = mUserList.get(position - 1);
            vh.bind(user);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD_VIEW) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_friend_add, parent, false);
            return new AddViewHolder(view);
        } else {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_friend, parent, false);
            return new FriendViewHolder(view);
        }
    }

    public void setActionsListener(ActionsListener actionsListener) {
        mActionsListener = actionsListener;
    }

    public interface ActionsListener {
        void showFriend(User user);
        void addFriend();
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        // Handlers under the names the click dispatchers call them by
        public static void onFriendClick(FriendViewHolder holder, View view) { holder.handleFriendClick(view); }


        private ConstraintLayout mLayout;
        private CircleImageView mFriendPhotoImageView;
        private TextView mFriendNameTextView;
        private TextView mLocationTimeTextView;
        private TextView mBatteryValueTextView;
        private ImageView mBatteryImageView;
        private User mUser;

        public void bind(User user) {
            mUser = user;
            // The request uses the row's context and targets the circle view; Glide's into
            // replaces any earlier request on that view when the holder is recycled.
            RequestBuilder requestBuilder = GlideImageLoader.applyPlaceholder(R.drawable.ic_profile, Glide.with(mLayout.getContext()).asBitmap());
            requestBuilder.load(mUser.photoUrl);
            requestBuilder.into(mFriendPhotoImageView);
            mFriendNameTextView.setText(mUser.name);
            mFriendNameTextView.setEllipsize(TextUtils.TruncateAt.END);
            // force view to update itself
            mFriendNameTextView.postInvalidate();
            mLocationTimeTextView.setText(user.getLastTime());
            mLocationTimeTextView.setEllipsize(TextUtils.TruncateAt.END);
            // force view to update itself
            mLocationTimeTextView.postInvalidate();
            mBatteryValueTextView.setText(mUser.battery + "%");

            // Bands: 90–100 full, 70–89 high, 30–69 medium, 0–29 low; for example 75 picks the
            // high icon and color. A value outside 0–100 matches no branch, so the icon and tint
            // from this holder's earlier bind stay.
            if (mUser.battery >= 90 && mUser.battery <= 100) {
                mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(mLayout.getContext(), R.drawable.ic_battery_full));
                mBatteryImageView.setColorFilter(ContextCompat.getColor(mLayout.getContext(), R.color.battery_full), PorterDuff.Mode.SRC_IN);
            } else if (mUser.battery >= 70 && mUser.battery < 90) {
                mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(mLayout.getContext(), R.drawable.ic_battery_high));
                mBatteryImageView.setColorFilter(ContextCompat.getColor(mLayout.getContext(), R.color.battery_high), PorterDuff.Mode.SRC_IN);
            } else if (mUser.battery >= 30 && mUser.battery < 70) {
                mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(mLayout.getContext(), R.drawable.ic_battery_medium));
                mBatteryImageView.setColorFilter(ContextCompat.getColor(mLayout.getContext(), R.color.battery_medium), PorterDuff.Mode.SRC_IN);
            } else if (mUser.battery >= 0 && mUser.battery < 30) {
                mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(mLayout.getContext(), R.drawable.ic_battery_low));
                mBatteryImageView.setColorFilter(ContextCompat.getColor(mLayout.getContext(), R.color.battery_low), PorterDuff.Mode.SRC_IN);
            }

            // The handler reads mUser when tapped, so it reports whichever user this holder last
            // bound.
            mLayout.setOnClickListener(this::handleFriendClick);
        }

        public FriendViewHolder(View view) {
            super(view);
            // The row layout's root must be a ConstraintLayout, or this cast throws.
            mLayout = (ConstraintLayout) view;
            mFriendPhotoImageView = mLayout.findViewById(R.id.item_map_friend_photo_image_view);
            mFriendNameTextView = mLayout.findViewById(R.id.item_map_friend_name_text_view);
            mLocationTimeTextView = mLayout.findViewById(R.id.item_map_friend_location_time_text_view);
            mBatteryValueTextView = mLayout.findViewById(R.id.item_map_friend_battery_value_text_view);
            mBatteryImageView = mLayout.findViewById(R.id.item_map_friend_battery_image_view);
        }

        private void handleFriendClick(View view) {
            // Requires a listener set beforehand; hands over the user bound to this row.
            mActionsListener.showFriend(mUser);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        // Handlers under the names the click dispatchers call them by
        public static void onAddClicked(AddViewHolder holder, View view) { holder.handleAddClick(view); }


        private ConstraintLayout mLayout;

        public AddViewHolder(View view) {
            super(view);
            mLayout = (ConstraintLayout) view;
        }

        public void bind() {
            // The add tile carries no data, so binding only attaches the click handler.
            mLayout.setOnClickListener(this::handleAddClick);
        }

        private void handleAddClick(View view) {
            // Requires a listener set beforehand; passes no arguments, leaving the add flow to the
            // listener.
            mActionsListener.addFriend();
        }
    }

}
