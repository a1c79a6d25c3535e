/*
 * Lets the user toggle a tracking flag on each friend and save the result. onCreateView looks up
 * the views and observes the friend list. Status 2 fills a TrackingFriendAdapter whose row taps
 * flip each user's selected flag, while status 3 shows an empty layout with an add-friend button.
 * Save sends the adapter's users through updateTrackingStatus. It leaves the screen with a success
 * alert only when the save succeeds, shows an error alert on status 4, and just goes back if no
 * list has loaded.
 */
package find.my.device.presentation.ui.profile_tracking_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.List;

import model.User;

import app.data.Resource;

public class ProfileTrackingSettingsFragment
    extends BaseFragment
{
    public static final String TAG = ProfileTrackingSettingsFragment.class.getName();
    
    private ProfileTrackingSettingsViewModel mViewModel;
    
    private View mView;
    
    private ImageView mBackImageView;
    private TextView mDescriptionTextView;
    private RecyclerView mFriendsRecyclerView;
    /**
     * Null until the first list with status 2 arrives; onSaveClick uses that to decide whether
     * there is anything to send.
     */
    private TrackingFriendAdapter mFriendAdapter;
    private Button mSaveButton;
    
    private ConstraintLayout mNoFriendsLayout;
    private Button mAddFriendButton;
    
    @Override
    public String getFragmentTag() {
        return TAG;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_profile_tracking_settings, container,
            false);
        
        initViews();
        
        mViewModel = new ViewModelProvider(this).get(ProfileTrackingSettingsViewModel.class);
        
        mViewModel.getFriends().observe(getViewLifecycleOwner(), this::onGetFriends);
        
        return mView;
    }
    
    private void initViews() {
        mDescriptionTextView = mView.findViewById(R.id.fragment_profile_tracking_settings_description_text_view);
        mFriendsRecyclerView = mView.findViewById(R.id.fragment_profile_tracking_settings_friends_recycler_view);
        mFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            RecyclerView.VERTICAL, false));
        
        mSaveButton = mView.findViewById(R.id.fragment_profile_tracking_settings_save_button);
        mSaveButton.setOnClickListener(this::onSaveClick);
        
        mBackImageView = mView.findViewById(R.id.fragment_profile_tracking_settings_back_image_view);
        mBackImageView.setOnClickListener(this::onBackClick);
        
        mNoFriendsLayout = mView.findViewById(R.id.fragment_profile_tracking_settings_empty_list_layout);
        mAddFriendButton = mView.findViewById(R.id.fragment_profile_tracking_settings_add_a_friend_button);
    }
    
    private void onSaveClick(View view) {
        if (mFriendAdapter != null) {
            // Sends the adapter's own list, whose selected flags the row taps have changed; each
            // click observes a new LiveData.
            mViewModel.updateTrackingStatus(mFriendAdapter.getUserList())
                .observe(getViewLifecycleOwner(), this::onUpdateResult);
        } else {
            // With no list loaded yet there is nothing to send, so save acts like back.
            getNavigation().popBackStack();
        }
    }
    
    private void onAddFriendClick(View view) {
        getNavigation().navigate(R.id.action_fragment_tracking_settings_to_fragment_search_user,
            null, null);
    }
    
    private void onBackClick(View view) {
        getNavigation().popBackStack();
    }
    
    private void onGetFriends(Resource<List<User>> resource) {
        // status 2 carries the list, status 3 shows the empty state
        int status = resource.status;
        if (status == 2) {
            // A new adapter is built for each status 2 update and replaces the one that save reads
            // from.
            mFriendAdapter = new TrackingFriendAdapter(resource.data);
            
            mFriendsRecyclerView.setAdapter(mFriendAdapter);
            
            mDescriptionTextView.setVisibility(View.VISIBLE);
            mFriendsRecyclerView.setVisibility(View.VISIBLE);
            mNoFriendsLayout.setVisibility(View.GONE);
            
        } else if (status == 3) {
            mDescriptionTextView.setVisibility(View.GONE);
            mFriendsRecyclerView.setVisibility(View.GONE);
            mNoFriendsLayout.setVisibility(View.VISIBLE);
            
            // The add-friend click is wired only here, when the empty state is shown.
            mAddFriendButton.setOnClickListener(this::onAddFriendClick);
        }
    }
    
    private void onUpdateResult(Resource resource) {
        // status 2: saved, status 4: failed with a message
        int status = resource.status;
        // Only status 2 leaves the screen; any status other than 2 and 4 is ignored.
        if (status == 2) {
            TopAlert.showSuccess(getActivity(),
                getString(R.string.fragment_profile_tracking_settings_update_success));
            getNavigation().popBackStack();
        } else if (status == 4) {
            // The failure message from the resource is formatted into the error string, and the
            // screen stays open.
            TopAlert.showError(getActivity(),
                getString(R.string.fragment_profile_tracking_settings_update_error, resource.message));
        }
    }

    // Handlers under the names the click dispatchers call them by
    public static void handleAddFriendClick(ProfileTrackingSettingsFragment fragment, View view) { fragment.onAddFriendClick(view); }
    public static void handleSaveClick(ProfileTrackingSettingsFragment fragment, View view) { fragment.onSaveClick(view); }
    /**
     * Feeds a friend-list resource to onGetFriends as if it came from the view model's LiveData.
     */
    public static void onTrackingSettingsResult(ProfileTrackingSettingsFragment fragment, Resource resource) { fragment.onGetFriends(resource); }
}
