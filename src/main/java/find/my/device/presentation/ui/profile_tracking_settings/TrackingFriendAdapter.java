/*
 * Lists friends, one row per user, with a photo, a name and a mark shown only while the user's
 * selected flag is true. A tap on a row flips that flag on the bound User and shows or hides the
 * mark at once. bind sets the mark from the flag, so reused rows stay in step. getUserList hands
 * the settings screen the same list, so it sees every flag changed by taps.
 */
package find.my.device.presentation.ui.profile_tracking_settings;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;

import java.util.ArrayList;
import java.util.List;

import model.User;

import app.dialog.GlideImageLoader;

public class TrackingFriendAdapter
    extends RecyclerView.Adapter<TrackingFriendAdapter.ViewHolder>
{
    private List<User> mUserList;
    
    public TrackingFriendAdapter(List<User> userList) {
        // Copies only the list; the User objects stay shared with the caller's list.
        mUserList = new ArrayList<>(userList);
    }
    
    @Override
    public int getItemCount() {
        return mUserList.size();
    }
    
    public List<User> getUserList() {
        // Returns the adapter's own list, not a copy, holding the same User objects whose flags
        // taps change.
        return mUserList;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mUserList.get(position));
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracking_friend, parent, false));
    }
    
    public class ViewHolder
        extends RecyclerView.ViewHolder
    {
        // Handlers under the names the click dispatchers call them by
        public static void handleItemClick(ViewHolder holder, View view) { holder.onItemClick(view); }

        private ConstraintLayout mLayout;
        private CircleImageView mUserPhotoImageView;
        private CircleImageView mSelectedImageView;
        private TextView mUserNameTextView;
        
        private User mUser;
        
        public ViewHolder(View itemView) {
            super(itemView);
            
            mLayout = (ConstraintLayout) itemView;
            
            mUserPhotoImageView = mLayout.findViewById(R.id.item_tracking_friend_photo_image_image);
            mSelectedImageView = mLayout.findViewById(R.id.item_tracking_friend_selected_image_image);
            mUserNameTextView = mLayout.findViewById(R.id.item_tracking_friend_name_text_image);
        }
        
        private void onItemClick(View view) {
            // Flips the flag on the bound User itself, so the change shows in getUserList without
            // any callback.
            mUser.selected = !mUser.selected;
            
            mSelectedImageView.setVisibility(mUser.selected ? View.VISIBLE : View.GONE);
        }
        
        @SuppressLint("CheckResult")
        public void bind(User user) {
            mUser = user;
            
            RequestBuilder builder = GlideImageLoader.applyPlaceholder(R.color.inactive, Glide.with(mLayout.getContext()).asBitmap());
            builder.load(mUser.photoUrl);
            builder.into(mUserPhotoImageView);
            
            // Set from the flag on every bind, so a reused holder shows the mark of the user it
            // now holds, not the previous one.
            mSelectedImageView.setVisibility(mUser.selected ? View.VISIBLE : View.GONE);
            
            mUserNameTextView.setText(mUser.name);
            
            mLayout.setOnClickListener(this::onItemClick);
        }
    }
}
