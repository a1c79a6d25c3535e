/*
 * Shows the contacts screen as three lists: incoming requests, outgoing requests and friends. From
 * these lists the user can accept, cancel, delete or open a friend on the map. onCreateView wires
 * the views, gets the ContactsViewModel and calls fillViews, which clears the lists and observes a
 * fresh getContacts load. onGetContacts sorts that result into the lists and rebuilds all three
 * adapters. Accept, cancel and delete go through the view model and report back to
 * onAddOrRemoveFriend, which reloads everything on success. The search box, swipe-to-refresh and
 * dialogs all act on the current adapter fields, which stay null until the first successful load.
 */
package find.my.device.presentation.ui.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.bottom_navigation.BottomNavAction;
import find.my.device.presentation.views.bottom_navigation.BottomNavFragment;
import find.my.device.presentation.views.swipe_delete.SwipeCallback;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.ArrayList;
import java.util.List;

import app.data.Resource;
import app.dialog.CancelFriendRequestDialog;
import app.dialog.ContactsPermissionsDialog;
import app.dialog.DeleteFriendDialog;

import model.FriendStatus;
import model.User;

@BottomNavFragment(layoutResId = R.layout.view_bottom_nav_contacts_scene)
public class ContactsFragment extends BaseFragment
{
    /**
     * The fully qualified class name, handed out by getFragmentTag.
     */
    public static final String TAG = ContactsFragment.class.getName();

    private View mView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ConstraintLayout mNoContactsLayout;
    private ImageView mAddFriendImageView;
    private Button mAddFriendButton;
    private SearchView mSearchView;

    private RecyclerView mAppIncomingFriendsRecyclerView;
    private RecyclerView mAppOutgoingFriendsRecyclerView;
    private RecyclerView mAppFriendsRecyclerView;

    /**
     * Replaced with new instances on every status-2 load; search filtering and the dialogs act on
     * whichever instance is current, so each may be null before the first load.
     */
    public AppFriendAdapter mAppIncomingFriendAdapter;
    public AppFriendAdapter mAppOutgoingFriendAdapter;
    public AppFriendAdapter mAppFriendAdapter;

    public ContactsViewModel mViewModel;

    /**
     * Reassigned by fillViews before each load and filled by onGetContacts; each adapter is built
     * over the list of its own kind.
     */
    public List<User> mIncomingRequestList = new ArrayList<>();
    public List<User> mOutgoingRequestList = new ArrayList<>();
    public List<User> mFriendList = new ArrayList<>();

    /**
     * Kept in a field so the next load can detach it from the friends list before attaching a new
     * one.
     */
    private ItemTouchHelper mFriendsTouchHelper;

    @Override
    public String getFragmentTag()
    {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_contacts, container, false);
        initViews();


        // Created after initViews and before fillViews, because fillViews needs both the refresh
        // layout and this view model; ViewModelProvider(this) scopes it to this fragment.
        mViewModel = new ViewModelProvider(this).get(ContactsViewModel.class);

        fillViews();
        return mView;
    }

    private void initViews()
    {
        mSwipeRefreshLayout = mView.findViewById(R.id.fragment_contacts_swipe_refresh_layout);
        // Pulling down reruns the whole load, not just a refresh of the existing adapters.
        mSwipeRefreshLayout.setOnRefreshListener(this::fillViews);

        mNoContactsLayout = mView.findViewById(R.id.fragment_contacts_empty_list_layout);
        mAddFriendButton = mView.findViewById(R.id.fragment_contacts_empty_list_add_a_friend_button);
        mAddFriendButton.setOnClickListener(this::openSearchUserFromButton);
        mAddFriendImageView = mView.findViewById(R.id.fragment_contacts_add_a_friend_image_view);
        mAddFriendImageView.setOnClickListener(this::openSearchUserFromImage);
        mSearchView = mView.findViewById(R.id.fragment_contacts_search_view);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit to the SearchView's default handling; filtering is
                // done per keystroke instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Narrows the three lists to the users whose names or e-mail contain the text.
                for (AppFriendAdapter adapter : new AppFriendAdapter[]{mAppIncomingFriendAdapter, mAppOutgoingFriendAdapter, mAppFriendAdapter})
                {
                    if (adapter != null)
                    {
                        adapter.filter(newText);
                    }
                }
                return false;
            }
        });

        mAppIncomingFriendsRecyclerView = mView.findViewById(R.id.fragment_contacts_app_incoming_friends_recycler_view);
        // Each list gets its own LinearLayoutManager, since a layout manager can be attached to
        // only one RecyclerView.
        mAppIncomingFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAppOutgoingFriendsRecyclerView = mView.findViewById(R.id.fragment_contacts_app_outgoing_friends_recycler_view);
        mAppOutgoingFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAppFriendsRecyclerView = mView.findViewById(R.id.fragment_contacts_app_friends_recycler_view);
        mAppFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void openSearchUserFromButton(View view)
    {
        openSearchUser();
    }

    private void openSearchUserFromImage(View view)
    {
        openSearchUser();
    }

    private void openSearchUser()
    {
        // Opens user search with no arguments and no navigation options; both add-a-friend
        // controls and the empty-friends action end here.
        getNavigation().navigate(
                R.id.action_fragment_contacts_to_fragment_search_user,
                null,
                null
        );
    }

    private void checkContactsPermissions()
    {
        ContactsPermissionsDialog dialog = new ContactsPermissionsDialog();
        dialog.listener = new ContactsPermissionsDialog.ContactsPermissionsListener()
        {
            @Override
            public void onOk(String inviteText)
            {
            }
        };
        dialog.show(getChildFragmentManager(), ContactsPermissionsDialog.TAG);
    }

    public final void fillViews()
    {
        // The spinner started here is stopped only by statuses 2, 3 or 4 in onGetContacts.
        mSwipeRefreshLayout.setRefreshing(true);

        // Fresh lists, so a reload does not append to users from the previous load; old adapters
        // keep their old lists until onGetContacts replaces them.
        mIncomingRequestList = new ArrayList<>();
        mOutgoingRequestList = new ArrayList<>();
        mFriendList = new ArrayList<>();

        // Each call observes a new LiveData bound to the view lifecycle, so its observer goes away
        // when the view is destroyed.
        mViewModel.getContacts(false).observe(getViewLifecycleOwner(), this::onGetContacts);
    }

    /**
     * Status 2 spreads users over the three lists by friend status; users with any other status
     * are dropped. Statuses 3 and 4 stop the spinner; 3 also swaps in the empty-contacts layout and
     * 4 shows the error. Other statuses change nothing, so the spinner keeps running.
     */
    private void onGetContacts(Resource<List<User>> result)
    {
        switch (result.status)
        {
            // loaded
            case 2:

                // Example: users with statuses INCOMING_REQUEST, FRIEND and FRIEND leave one user
                // in the incoming list, none in the outgoing list and two in the friends list.
                for (User user : result.data)
                {
                    List<User> userList = null;

                    if (user.friendStatus == FriendStatus.INCOMING_REQUEST)
                    {
                        userList = mIncomingRequestList;
                    }
                    else if (user.friendStatus == FriendStatus.OUTGOING_REQUEST)
                    {
                        userList = mOutgoingRequestList;
                    }
                    else if (user.friendStatus == FriendStatus.FRIEND)
                    {
                        userList = mFriendList;
                    }

                    if (userList != null)
                    {
                        userList.add(user);
                    }
                }

                // incoming
                mAppIncomingFriendAdapter = new AppFriendAdapter(
                        R.string.fragment_contacts_app_incoming_friends_title,
                        false,
                        mIncomingRequestList
                );
                // Tapping an incoming request accepts it straight away, without a confirmation
                // dialog.
                mAppIncomingFriendAdapter.setOnItemClickListener(this::acceptFriendRequest);
                mAppIncomingFriendsRecyclerView.setAdapter(mAppIncomingFriendAdapter);

                // outgoing
                mAppOutgoingFriendAdapter = new AppFriendAdapter(
                        R.string.fragment_contacts_app_outgoing_friends_title,
                        false,
                        mOutgoingRequestList
                );
                // Tapping an outgoing request asks for confirmation before cancelling.
                mAppOutgoingFriendAdapter.setOnItemClickListener(this::cancelOutgoingRequest);
                mAppOutgoingFriendsRecyclerView.setAdapter(mAppOutgoingFriendAdapter);

                // friends
                mAppFriendAdapter = new AppFriendAdapter(
                        R.string.fragment_contacts_app_friends_title,
                        true,
                        mFriendList
                );
                // Only the friends adapter gets empty-list text, and its action opens user search.
                mAppFriendAdapter.setEmptyListInfo(
                        R.string.fragment_contacts_empty_app_friends_title,
                        R.string.fragment_contacts_empty_app_friends_action,
                        this::openSearchUser
                );
                // Tapping a friend opens the map, but only if that friend has a position.
                mAppFriendAdapter.setOnItemClickListener(this::showFriendMap);
                mAppFriendsRecyclerView.setAdapter(mAppFriendAdapter);

                // The helper of the previous load is detached first, so only one swipe handler
                // stays on the list.
                if (mFriendsTouchHelper != null)
                {
                    mFriendsTouchHelper.attachToRecyclerView(null);
                }
                // Swiping a friend row opens the delete dialog rather than deleting at once.
                SwipeCallback swipeCallback = new SwipeCallback<>(getContext(), this::confirmDeleteFriend);
                mFriendsTouchHelper = new ItemTouchHelper(swipeCallback);
                mFriendsTouchHelper.attachToRecyclerView(mAppFriendsRecyclerView);

                // Stopped only after all three adapters and the swipe helper are in place.
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            // no contacts
            case 3:
                mSwipeRefreshLayout.setRefreshing(false);
                // Hides the whole list area in favour of the empty-contacts layout.
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mNoContactsLayout.setVisibility(View.VISIBLE);
                break;
            // failed
            case 4:
                mSwipeRefreshLayout.setRefreshing(false);
                // Shows the message carried by the failed Resource.
                TopAlert.showError(getActivity(), result.message);
                break;
        }
    }

    private void acceptFriendRequest(User user)
    {
        // The result is reported to onAddOrRemoveFriend, which reloads all lists on success.
        mViewModel.addFriend(user).observe(getViewLifecycleOwner(), this::onAddOrRemoveFriend);
    }

    private void cancelOutgoingRequest(User user)
    {
        // Passes the outgoing adapter current at tap time, which the dialog removes the row from.
        showCancelOutgoingFriendRequestDialog(user, mAppOutgoingFriendAdapter);
    }

    private void confirmDeleteFriend(User user)
    {
        showDeleteFriendDialog(user, mAppFriendAdapter);
    }

    /**
     * Status 2 reruns fillViews, status 4 shows the error, and any other status is ignored; the
     * refresh spinner is not touched here.
     */
    public final void onAddOrRemoveFriend(Resource result)
    {
        switch (result.status)
        {
            // done
            case 2:
                fillViews();
                break;
            // failed
            case 4:
                TopAlert.showError(getActivity(), result.message);
                break;
        }
    }

    private void showCancelOutgoingFriendRequestDialog(User user, final AppFriendAdapter adapter)
    {
        CancelFriendRequestDialog dialog = new CancelFriendRequestDialog();
        // The name is shown in the confirmation dialog.
        dialog.friendName = user.name;
        dialog.listener = new CancelFriendRequestDialog.CancelFriendRequestListener()
        {
            @Override
            public void onOk()
            {
                // The request is sent and the row removed from the adapter at once, without
                // waiting for the answer; on status 2 onAddOrRemoveFriend then rebuilds every list
                // from a fresh load.
                mViewModel.removeFriend(user).observe(getViewLifecycleOwner(), ContactsFragment.this::onAddOrRemoveFriend);
                adapter.remove(user);
            }

            @Override
            public void onCancel()
            {

            }

        };
        dialog.show(getChildFragmentManager(), CancelFriendRequestDialog.TAG);
    }

    private void showDeleteFriendDialog(User user, final AppFriendAdapter adapter)
    {
        DeleteFriendDialog dialog = new DeleteFriendDialog();
        dialog.friendName = user.name;
        dialog.listener = new DeleteFriendDialog.DeleteFriendListener()
        {
            @Override
            public void onDeleteClick()
            {
                // Same path as cancelling a request: send removeFriend, drop the row now, and
                // reload on status 2.
                mViewModel.removeFriend(user).observe(getViewLifecycleOwner(), ContactsFragment.this::onAddOrRemoveFriend);
                adapter.remove(user);
            }

            @Override
            public void onCancelClick()
            {
                // Brings the swiped row back.
                adapter.notifyDataSetChanged();
            }
        };
        dialog.show(getChildFragmentManager(), DeleteFriendDialog.TAG);
    }

    private void showFriendMap(User user)
    {
        // Without a position the user stays on this screen and sees an error alert.
        if (user.getPosition() != null)
        {
            Bundle bundle = new Bundle();
            // The map screen receives the friend's id under the key BUNDLE_USER_ID.
            bundle.putString("BUNDLE_USER_ID", user.id);

            // Navigates to the map destination id directly, not through the contacts-to-map action
            // used by the bottom bar.
            getNavigation().navigate(
                    R.id.fragment_map,
                    bundle,
                    null
            );
        }
        else
        {
            TopAlert.showError(getActivity(), getString(R.string.fragment_contacts_app_friends_no_position));
        }
    }

    /**
     * Each bottom-nav handler is tied to a menu element id by the annotation and follows the
     * contacts-to-destination action with no arguments.
     */
    @BottomNavAction(elementId = R.id.item_map)
    public void onMapClick()
    {
        getNavigation().navigate(
                R.id.action_fragment_contacts_to_fragment_map,
                null,
                null
        );
    }

    @BottomNavAction(elementId = R.id.item_notifications)
    public void onNotificationsClick()
    {
        getNavigation().navigate(
                R.id.action_fragment_contacts_to_fragment_notifications,
                null,
                null
        );
    }

    @BottomNavAction(elementId = R.id.item_profile)
    public void onProfileClick()
    {
        getNavigation().navigate(
                R.id.action_fragment_contacts_to_fragment_profile,
                null,
                null
        );
    }

    // Handlers under the names the click dispatchers call them by
    public static void onAddFriendImageClick(ContactsFragment fragment, View view) { fragment.openSearchUserFromImage(view); }
    /**
     * Static entry points that take the fragment explicitly and forward to its instance handlers;
     * both end in opening user search.
     */
    public static void onSearchUserClick(ContactsFragment fragment, View view) { fragment.openSearchUserFromButton(view); }
    /** The contacts permission answer, under the name app/core's merged callbacks use (fragment is the screen). */
    public static class PermissionsCallback { public ContactsFragment fragment; }
}
