/*
 * Shows the user's conversations as a list with pull to refresh, loading placeholders and an empty
 * state. onGetDialogs switches the screen by status: 1 shows placeholders, 2 builds a new adapter
 * and shows the list, and 3 shows the empty layout. Swiping a row opens a confirmation dialog.
 * Confirming sends a removal request; its success drops the row, while status 4 or a cancel
 * rebinds the list so the swiped row returns. Row taps and the bottom navigation move to the map,
 * the details or other tabs, and they pass the user id under "BUNDLE_USER_ID".
 */
package find.my.device.presentation.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.bottom_navigation.BottomNavAction;
import find.my.device.presentation.views.bottom_navigation.BottomNavFragment;
import find.my.device.presentation.views.swipe_delete.SwipeCallback;

import app.data.Resource;
import app.dialog.DeleteNotificationsDialog;

import java.util.List;

import prettyload.PlaceholderConfig;
import prettyload.PrettyLoad;
import prettyload.PrettyLoadStyle;

import dialogs.DialogItem;

@BottomNavFragment(layoutResId = R.layout.view_bottom_nav_notifications_scene)
public class NotificationsFragment extends BaseFragment {

    public static final String TAG = NotificationsFragment.class.getName();

    private View mView;
    public NotificationsViewModel mViewModel;

    /**
     * Ten vertical placeholder rows from item_notification_placeholder are set up for this list,
     * and the two ids name the name and last-message views inside them.
     */
    @PlaceholderConfig(orientation = OrientationHelper.VERTICAL,
            placeholderLayoutResId = R.layout.item_notification_placeholder,
            placeholderCount = 10,
            placeholderLayoutViewIds = {
                    R.id.item_notification_user_name_text_view,
                    R.id.item_notification_last_message_text_view
            })
    private RecyclerView mNotificationsRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ConstraintLayout mNoNotificationsLayout;

    private NotificationAdapter mNotificationAdapter;
    private ItemTouchHelper mTouchHelper;

    private Button mAddFriendButton;

    private PrettyLoad mPrettyLoad;


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notifications, container, false);

        initViews();

        mViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        // The first load starts with the view; every getDialogs call sends a fresh request.
        mViewModel.getDialogs().observe(getViewLifecycleOwner(), this::onGetDialogs);

        return mView;
    }

    private void initViews() {
        mSwipeRefreshLayout = mView.findViewById(R.id.fragment_notifications_swipe_refresh_layout);
        // Each pull sends a new request with its own LiveData; onGetDialogs ends the spinner
        // whatever the status.
        mSwipeRefreshLayout.setOnRefreshListener(this::observeDialogs);

        mNotificationsRecyclerView = mView.findViewById(R.id.fragment_notifications_recycler_view);
        mNotificationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mNoNotificationsLayout = mView.findViewById(R.id.fragment_notifications_empty_list_layout);

        mAddFriendButton = mView.findViewById(R.id.fragment_notifications_add_a_friend_button);

        PrettyLoad.Builder builder = new PrettyLoad.Builder(getContext(), this);
        // The builder's PrettyLoad is adjusted in place (background, 1000 ms duration, start and
        // end colors) before build creates the instance that is used.
        PrettyLoad prettyLoad = builder.prettyLoad;
        prettyLoad.container.backgroundResId = R.drawable.rounded_filled_inactive;
        PrettyLoadStyle defaultStyle = PrettyLoad.DEFAULT_STYLE;
        prettyLoad.duration = 1000L;
        prettyLoad.startColorResId = R.color.loading_start;
        prettyLoad.endColorResId = R.color.loading_end;

        mPrettyLoad = builder.build();
    }

    /**
     * Called by the swipe callback with the swiped item. It reads mNotificationAdapter at call
     * time, so it acts on the adapter from the latest load.
     */
    private void onDeleteClick(DialogItem item) {
        showDeleteNotificationsDialog(item, mNotificationAdapter);
    }

    private void onAddFriendClick(View view) {
        getNavigation().navigate(R.id.action_fragment_notifications_to_fragment_search_user, null, null);
    }

    private void observeDialogs() {
        mViewModel.getDialogs().observe(getViewLifecycleOwner(), this::onGetDialogs);
    }

    private void showDeleteNotificationsDialog(DialogItem deleteDialog, NotificationAdapter adapter) {
        DeleteNotificationsDialog deleteNotificationsDialog = new DeleteNotificationsDialog();
        // The dialog shows the username of the conversation to delete.
        deleteNotificationsDialog.subject = deleteDialog.username;

        deleteNotificationsDialog.listener = new DeleteNotificationsDialog.DeleteNotificationsListener() {
            @Override
            public void deleteNotifications() {
                // A new removal request goes out for each confirmation, keyed by the
                // conversation's user id.
                mViewModel.removeDialog(deleteDialog.userId).observe(getViewLifecycleOwner(), resource -> {
                    // status 2: the dialog was removed
                    if (resource.status == 2) {
                        adapter.remove(deleteDialog);
                    } else if (resource.status == 4) {
                        // Brings the swiped row back.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onCancel() {
                // Rebinds the rows so the row moved by the swipe comes back.
                adapter.notifyDataSetChanged();
            }
        };

        // The child fragment manager ties the dialog to this fragment.
        deleteNotificationsDialog.show(getChildFragmentManager(), DeleteNotificationsDialog.TAG);
    }

    private void onGetDialogs(Resource<List<DialogItem>> resource) {
        // Runs for every status, status 1 included, so the spinner stops even while placeholders
        // show.
        mSwipeRefreshLayout.setRefreshing(false);

        // status 2: loaded, 3: nothing to show, 1: still loading
        int status = resource.status;
        // A loaded list builds a new adapter and row listeners, replacing any earlier ones.
        if (status == 2) {
            mPrettyLoad.hide();

            mNotificationAdapter = new NotificationAdapter(resource.data);
            mNotificationAdapter.setActionsListener(new NotificationAdapter.ActionsListener() {

                @Override
                public void showUser(String userId) {
                    Bundle bundle = new Bundle();
                    // The same key that NotificationDetailsFragment reads its user id from.
                    bundle.putString("BUNDLE_USER_ID", userId);

                    // Goes to the map destination directly by id, not through an action of this
                    // screen.
                    getNavigation().navigate(R.id.fragment_map, bundle, null);
                }

                @Override
                public void showNotification(DialogItem dialogItem) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_USER_ID", dialogItem.userId);

                    getNavigation().navigate(R.id.action_fragment_notifications_to_fragment_notification_details, bundle, null);
                }
            });

            mNotificationsRecyclerView.setAdapter(mNotificationAdapter);

            // A new callback is made on each load but is used only when no touch helper exists
            // yet. The first callback stays in use, and because onDeleteClick reads the current
            // adapter, swipes still reach the latest list.
            SwipeCallback<DialogItem> swipeCallback = new SwipeCallback<>(getContext(), this::onDeleteClick);

            // One touch helper serves the screen: attaching it again to the same list does nothing,
            // and a list made anew after coming back takes it over.
            if (mTouchHelper == null) {
                mTouchHelper = new ItemTouchHelper(swipeCallback);
            }
            mTouchHelper.attachToRecyclerView(mNotificationsRecyclerView);

            mNotificationsRecyclerView.setVisibility(View.VISIBLE);
            mNoNotificationsLayout.setVisibility(View.GONE);
        } else if (status == 3) {
            mPrettyLoad.hide();
            mNotificationsRecyclerView.setVisibility(View.GONE);
            mNoNotificationsLayout.setVisibility(View.VISIBLE);

            // The add-friend button gets its listener only in the empty state.
            mAddFriendButton.setOnClickListener(this::onAddFriendClick);
        } else if (status == 1) {
            // Only the placeholders change; the list and the empty layout keep their visibility.
            mPrettyLoad.show();
        }
    }

    /**
     * Each bottom navigation action navigates through an action of this screen, with no arguments.
     */
    @BottomNavAction(elementId = R.id.bottom_nav_map)
    public void onMapClick() {
        getNavigation().navigate(R.id.action_fragment_notifications_to_fragment_map, null, null);
    }

    @BottomNavAction(elementId = R.id.bottom_nav_contacts)
    public void onContactsClick() {
        getNavigation().navigate(R.id.action_fragment_notifications_to_fragment_contacts, null, null);
    }

    @BottomNavAction(elementId = R.id.bottom_nav_profile)
    public void onProfileClick() {
        getNavigation().navigate(R.id.action_fragment_notifications_to_fragment_profile, null, null);
    }

    // Handlers under the names the click dispatchers call them by
    public static void dispatchAddFriendClick(NotificationsFragment fragment, View view) { fragment.onAddFriendClick(view); }
    /**
     * The raw Resource goes into onGetDialogs unchecked, so when its status is 2 its data must be
     * a List of DialogItem.
     */
    public static void onNotificationsResult(NotificationsFragment fragment, Resource resource) { fragment.onGetDialogs(resource); }
}
