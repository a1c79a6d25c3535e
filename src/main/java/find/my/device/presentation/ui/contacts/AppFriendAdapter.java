/*
 * Lists users under one leading header row, with a case-insensitive search. It keeps the full list
 * and a filtered copy: filter() rebuilds the copy from the full list, remove() deletes from both,
 * and each calls notifyDataSetChanged. Row 0 is the title row, or the single empty-list row when
 * the full list is empty, no search is active and mIsShowWhenEmptyList is set. Rows 1..n show
 * mFilteredUserList at position - 1. Friend rows pick their icon and click target from the user's
 * contactStatus, and every click reaches the single OnItemClickListener with the bound user.
 */
package find.my.device.presentation.ui.contacts;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.view.LayoutInflater;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.GlideImageLoader;

import find.my.device.R;
import find.my.device.presentation.views.swipe_delete.SwipeItem;

import java.util.ArrayList;
import java.util.List;

import model.User;

public class AppFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: 0 is the header row, 1 the empty-list prompt, 2 a user row.
     */
    private static final int TITLE_VIEW_TYPE = 0;
    private static final int EMPTY_LIST_VIEW_TYPE = 1;
    private static final int FRIEND_VIEW_TYPE = 2;

    private List<User> mUserList;
    private List<User> mFilteredUserList;
    private boolean mSearchModeEnabled = false;
    private boolean mIsShowWhenEmptyList = false;
    /**
     * String resource id for the header; 0 means no title, and TitleViewHolder then hides the
     * header row.
     */
    private int mTitle;

    private EmptyListActionListener mEmptyListActionListener;
    private int mEmptyListTitle;
    private int mEmptyListActionText;
    private OnItemClickListener mOnItemClickListener;

    public AppFriendAdapter(boolean isShowWhenEmptyList, List<User> userList) {
        this(0, isShowWhenEmptyList, userList);
    }

    public AppFriendAdapter(int title, boolean isShowWhenEmptyList, List<User> userList) {
        mTitle = title;
        mIsShowWhenEmptyList = isShowWhenEmptyList;
        // Both lists are new ArrayLists, so later adds or removes on the caller's list do not
        // change the adapter, and the two lists can diverge through filtering.
        mUserList = new ArrayList<>(userList);
        mFilteredUserList = new ArrayList<>(userList);
    }

    @Override
    public int getItemCount() {
        // Examples: 3 matching users give 4 rows (header plus 3); a search with no matches gives
        // 0, header included; an empty full list with mIsShowWhenEmptyList set and no search gives
        // 1, the empty-list row.
        if (!mUserList.isEmpty() || mSearchModeEnabled || !mIsShowWhenEmptyList) {
            return mFilteredUserList.isEmpty() ? 0 : 1 + mFilteredUserList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Must stay the same condition as the else branch of getItemCount, or the single
            // counted row would get the wrong view type.
            if (mUserList.isEmpty() && !mSearchModeEnabled && mIsShowWhenEmptyList) {
                return EMPTY_LIST_VIEW_TYPE;
            } else {
                return TITLE_VIEW_TYPE;
            }
        } else {
            return FRIEND_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast according to the view type for this position, so it relies on
        // onCreateViewHolder having built the matching holder class.
        if (getItemViewType(position) == TITLE_VIEW_TYPE) {
            ((TitleViewHolder) holder).bind();
        } else if (getItemViewType(position) == EMPTY_LIST_VIEW_TYPE) {
            ((EmptyListViewHolder) holder).bind();
        } else {
            ((FriendViewHolder) holder).bind(mFilteredUserList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE_VIEW_TYPE) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_friend_title, parent, false));
        } else if (viewType == EMPTY_LIST_VIEW_TYPE) {
            return new EmptyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_friend_empty_list, parent, false));
        } else {
            return new FriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_friend, parent, false));
        }
    }

    /**
     * Removes by User.equals from both lists and always notifies, even when the user was not
     * present.
     */
    public void remove(User user) {
        mUserList.remove(user);
        mFilteredUserList.remove(user);
        notifyDataSetChanged();
    }

    public void filter(String text) {
        // Search mode stays on while text is non-empty, so a search with no matches shows nothing
        // instead of the empty-list prompt.
        mSearchModeEnabled = text != null && !text.isEmpty();
        mFilteredUserList.clear();
        if (text != null && !text.isEmpty()) {
            for (User item : mUserList) {
                // A user matches when the text occurs, ignoring case, in firstName, lastName,
                // nickname or email; null fields are skipped. Example: "ann" matches firstName
                // "Anna" or lastName "Hanning".
                if ((item.firstName != null && item.firstName.toLowerCase().contains(text.toLowerCase()))
                        || (item.lastName != null && item.lastName.toLowerCase().contains(text.toLowerCase()))
                        || (item.nickname != null && item.nickname.toLowerCase().contains(text.toLowerCase()))
                        || (item.email != null && item.email.toLowerCase().contains(text.toLowerCase()))) {
                    mFilteredUserList.add(item);
                }
            }
        } else {
            // Null or empty text restores every user in the full list's order.
            mFilteredUserList.addAll(mUserList);
        }
        notifyDataSetChanged();
    }

    /**
     * Call this before the empty-list row is bound: its bind reads both ints as resource ids, and
     * its button calls the listener without a null check.
     */
    public void setEmptyListInfo(int emptyListTitle, int emptyListActionText,
                          EmptyListActionListener emptyListActionListener) {
        mEmptyListTitle = emptyListTitle;
        mEmptyListActionText = emptyListActionText;
        mEmptyListActionListener = emptyListActionListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mLayout;
        private TextView mTitleTextView;

        public TitleViewHolder(View view) {
            super(view);
            // The item layout's root view must be a ConstraintLayout, or this cast throws.
            mLayout = (ConstraintLayout) view;
            mTitleTextView = mLayout.findViewById(R.id.item_app_friend_title_text_view);
        }

        public void bind() {
            if (mTitle == 0) {
                mLayout.setVisibility(View.GONE);
            } else {
                mTitleTextView.setText(mLayout.getContext().getString(mTitle));
                mLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder implements SwipeItem<User> {
        private ConstraintLayout mLayout;
        private CircleImageView mPhotoImageView;
        private TextView mNameTextView;
        private TextView mStatusTextView;
        private ImageView mActionImageView;

        private User mUser;

        public FriendViewHolder(View view) {
            super(view);
            mLayout = (ConstraintLayout) view;
            mPhotoImageView = mLayout.findViewById(R.id.item_app_friend_photo_image_view);
            mNameTextView = mLayout.findViewById(R.id.item_app_friend_name_text_view);
            mStatusTextView = mLayout.findViewById(R.id.item_app_friend_status_text_view);
            mActionImageView = mLayout.findViewById(R.id.item_app_friend_action_image_view);
        }

        // Entry points used by the shared click listeners set in bind()
        public static void onStopClick(FriendViewHolder holder, View view) {
            holder.stopClicked(view);
        }

        public static void onRetryClick(FriendViewHolder holder, View view) {
            holder.retryClicked(view);
        }

        public static void onAddClick(FriendViewHolder holder, View view) {
            holder.addClicked(view);
        }

        public static void onUpdateClick(FriendViewHolder holder, View view) {
            holder.updateClicked(view);
        }

        private void stopClicked(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(mUser);
            }
        }

        private void retryClicked(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(mUser);
            }
        }

        private void updateClicked(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(mUser);
            }
        }

        private void addClicked(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(mUser);
            }
        }

        public void bind(User user) {
            mUser = user;
            // Glide request that shows ic_profile as the placeholder, then loads photoUrl into the
            // circular image.
            RequestBuilder photoRequest = GlideImageLoader.applyPlaceholder(R.drawable.ic_profile,
                    Glide.with(mLayout.getContext()).asBitmap());
            photoRequest.load(mUser.photoUrl);
            photoRequest.into(mPhotoImageView);
            String secondLabelText;
            // The second line prefers nickname, then email, else an empty string; it is shown only
            // for statuses that make the status view visible.
            if (mUser.nickname != null && !mUser.nickname.isEmpty()) {
                secondLabelText = mUser.nickname;
            } else if (mUser.email != null && !mUser.email.isEmpty()) {
                secondLabelText = mUser.email;
            } else {
                secondLabelText = "";
            }
            mNameTextView.setText(mUser.fullName());
            mStatusTextView.setText(secondLabelText);
            // Holders are recycled, so visibility and the row and action listeners are reset before
            // the status-specific setup.
            mStatusTextView.setVisibility(View.GONE);
            mActionImageView.setVisibility(View.GONE);
            mActionImageView.setOnClickListener(null);
            mLayout.setOnClickListener(null);
            // Statuses not handled here leave the status text, action icon and row click all
            // hidden or unset after the reset above.
            switch (mUser.contactStatus()) {
                case FRIEND:
                    // For FRIEND, the nickname or email set above is replaced by the last-update
                    // text.
                    mStatusTextView.setText(mLayout.getContext().getResources()
                            .getString(R.string.item_app_friend_last_update, mUser.lastUpdateText()));
                    mStatusTextView.setVisibility(View.VISIBLE);
                    // The whole row only gets a click listener for these two statuses.
                    mLayout.setOnClickListener(view -> onStopClick(this, view));
                    break;
                case EXPAND_OF_FRIENDS:
                    mLayout.setOnClickListener(view -> onUpdateClick(this, view));
                    break;
                case INVITED:
                    mStatusTextView.setVisibility(View.VISIBLE);
                    // INVITED shows the stop icon, but its click goes through onRetryClick.
                    mActionImageView.setImageResource(R.drawable.ic_stop);
                    mActionImageView.setOnClickListener(view -> onRetryClick(this, view));
                    mActionImageView.setVisibility(View.VISIBLE);
                    break;
                case INVITATION:
                // INVITATION and ADD share the plus icon and the add entry point.
                case ADD:
                    mStatusTextView.setVisibility(View.VISIBLE);
                    mActionImageView.setImageResource(R.drawable.ic_plus);
                    mActionImageView.setOnClickListener(view -> onAddClick(this, view));
                    mActionImageView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Returns the user from the most recent bind, or null if the holder has never been bound.
         */
        @Override
        public User getItem() {
            return mUser;
        }
    }

    public class EmptyListViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mLayout;
        private TextView mTitleTextView;
        private Button mActionButton;

        public EmptyListViewHolder(View view) {
            super(view);
            mLayout = (ConstraintLayout) view;
            mTitleTextView = mLayout.findViewById(R.id.item_app_friend_empty_list_title_text_view);
            // Makes links in the title clickable; bind uses getText rather than getString so the
            // resource's styled spans and links survive.
            mTitleTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mActionButton = mLayout.findViewById(R.id.item_app_friend_empty_list_action_button);
        }

        // Entry point used by the shared click listener of the action button
        public static void onActionClick(EmptyListViewHolder holder, View view) {
            holder.emptyActionClicked(view);
        }

        private void emptyActionClicked(View view) {
            mEmptyListActionListener.click();
        }

        public void bind() {
            mTitleTextView.setText(mLayout.getContext().getText(mEmptyListTitle));
            mActionButton.setText(mLayout.getContext().getString(mEmptyListActionText));
            // The listener is set again on each bind, while the title and action text are re-read
            // from the adapter's current fields.
            mActionButton.setOnClickListener(view -> onActionClick(this, view));
        }
    }

    public interface EmptyListActionListener {
        void click();
    }

    public interface OnItemClickListener {
        void onClick(User user);
    }
}
