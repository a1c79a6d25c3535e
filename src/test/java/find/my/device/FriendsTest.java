package find.my.device;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.data.Resource;
import app.dialog.CancelFriendRequestDialog;
import app.dialog.ContactsPermissionsDialog;
import app.dialog.DeleteFriendDialog;
import app.dialog.GetLocationDialog;
import app.dialog.SearchedUserDialog;
import appserver.State;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui.contacts.AppFriendAdapter;
import find.my.device.presentation.ui.contacts.ContactsViewModel;
import model.FriendStatus;
import model.User;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts and friend requests, user search with its result sheet and invites, and who may see me.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private AppDriver app;
    private String annLogin;
    private String bobLogin;
    private String[] bob;

    @Before
    public void setUp() {
        annLogin = "ann" + System.nanoTime() + "@example.org";
        bobLogin = "bob" + System.nanoTime() + "@example.org";
        app = new AppDriver().signIn("Ann", annLogin, "secret1");
        bob = app.server.register("Bob", bobLogin, "secret1");
    }

    // ---- helpers

    private boolean friends(String a, String b) {
        return app.server.friends.getOrDefault(a, Set.of()).contains(b);
    }

    private void request(String fromId, String toId) {
        String id = "r" + System.nanoTime();
        app.server.requests.put(id, new State.FriendRequest(id, fromId, toId));
    }

    private void openContacts() {
        app.launch(R.id.fragment_map);
        app.click(R.id.bottom_nav_contacts);
        app.waitForDestination(R.id.fragment_contacts);
        waitUntilLoaded();
    }

    private void waitUntilLoaded() {
        waitFor(() -> !((SwipeRefreshLayout) app.view(R.id.fragment_contacts_swipe_refresh_layout)).isRefreshing());
    }

    /** The row of the first user in a contacts list (row 0 is the list's title). */
    private View row(int listId) {
        RecyclerView list = app.view(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private int rows(int listId) {
        return ((RecyclerView) app.view(listId)).getAdapter().getItemCount();
    }

    private <T extends DialogFragment> T dialog(Fragment owner, String tag) {
        waitFor(() -> owner.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (T) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    private void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppDriver.idle();
    }

    private String alert() {
        TextView banner = app.view(R.id.top_alert_text_view);
        return banner == null ? "" : banner.getText().toString();
    }

    private void openSearch() {
        openContacts();
        app.click(R.id.fragment_contacts_add_a_friend_image_view);
        app.waitForDestination(R.id.fragment_search_user);
    }

    /** Searches by e-mail and waits for the result sheet. */
    private SearchedUserDialog searchEmail(String email) {
        app.click(R.id.fragment_search_user_email_title_text_view);
        app.type(R.id.fragment_search_user_email_edit_text, email);
        app.click(R.id.fragment_search_user_search_button);
        return dialog(app.screen(), SearchedUserDialog.TAG);
    }

    private String description(SearchedUserDialog sheet) {
        return sheet.descriptionView.getText().toString();
    }

    private String string(int id) {
        return app.activity.getString(id);
    }

    // ---- contacts

    @Test
    public void aRequestShowsAsIncomingAndAcceptingMakesFriendsOnBothSides() {
        openSearch();
        SearchedUserDialog sheet = searchEmail(bobLogin);
        assertEquals("Bob", sheet.titleView.getText().toString());
        assertEquals(string(R.string.dialog_searched_user_not_friend_description), description(sheet));
        click(sheet, R.id.dialog_searched_user_add_to_friends_button);
        waitFor(() -> app.server.requests.values().stream()
                .anyMatch(r -> r.fromId().equals(app.userId) && r.toId().equals(bob[0])));
        waitFor(() -> alert().equals(string(R.string.dialog_searched_user_request_sent)));

        SavedData.setProfileId(bob[0]);
        SavedData.setSign(bob[1]);
        openContacts();
        assertEquals(2, rows(R.id.fragment_contacts_app_incoming_friends_recycler_view));
        View ann = row(R.id.fragment_contacts_app_incoming_friends_recycler_view);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.item_app_friend_name_text_view)).getText().toString());
        ann.findViewById(R.id.item_app_friend_action_image_view).performClick();

        waitFor(() -> friends(bob[0], app.userId) && friends(app.userId, bob[0]));
        waitFor(() -> rows(R.id.fragment_contacts_app_friends_recycler_view) == 2
                && rows(R.id.fragment_contacts_app_incoming_friends_recycler_view) == 0);
    }

    @Test
    public void anOutgoingRequestIsCancelledOnlyAfterConfirming() {
        request(app.userId, bob[0]);
        openContacts();
        View row = row(R.id.fragment_contacts_app_outgoing_friends_recycler_view);

        row.findViewById(R.id.item_app_friend_action_image_view).performClick();
        CancelFriendRequestDialog dialog = dialog(app.screen(), CancelFriendRequestDialog.TAG);
        click(dialog, R.id.dialog_cancel_outgoing_friend_request_not_now_button);
        assertEquals(1, app.server.requests.values().stream().filter(r -> r.toId().equals(bob[0])).count());

        row.findViewById(R.id.item_app_friend_action_image_view).performClick();
        dialog = dialog(app.screen(), CancelFriendRequestDialog.TAG);
        click(dialog, R.id.dialog_cancel_outgoing_friend_request_confirm_button);
        waitFor(() -> app.server.requests.values().stream().noneMatch(r -> r.toId().equals(bob[0])));
        waitFor(() -> rows(R.id.fragment_contacts_app_outgoing_friends_recycler_view) == 0);
    }

    @Test
    public void aSwipedFriendIsRemovedOnlyAfterConfirming() throws Exception {
        app.server.befriend(app.userId, bob[0]);
        openContacts();
        RecyclerView list = app.view(R.id.fragment_contacts_app_friends_recycler_view);
        row(R.id.fragment_contacts_app_friends_recycler_view);
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(helper);

        swipe.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        DeleteFriendDialog dialog = dialog(app.screen(), DeleteFriendDialog.TAG);
        assertTrue(((TextView) dialog.requireView().findViewById(R.id.dialog_delete_friend_description_text_view))
                .getText().toString().contains("Bob"));
        click(dialog, R.id.dialog_delete_friend_cancel_button);
        assertTrue(friends(app.userId, bob[0]));
        assertEquals(2, rows(R.id.fragment_contacts_app_friends_recycler_view));

        swipe.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        dialog = dialog(app.screen(), DeleteFriendDialog.TAG);
        click(dialog, R.id.dialog_delete_friend_delete_button);
        waitFor(() -> !friends(app.userId, bob[0]) && !friends(bob[0], app.userId));
    }

    @Test
    public void tappingAFriendShowsThemOnTheMapWhenTheyHaveAPosition() throws Exception {
        app.server.befriend(app.userId, bob[0]);
        openContacts();
        row(R.id.fragment_contacts_app_friends_recycler_view).performClick();
        AppDriver.idle();
        assertEquals(R.id.fragment_contacts, app.navigation().getCurrentDestination().getId());
        assertEquals(string(R.string.fragment_contacts_app_friends_no_position), alert());

        // pull to refresh
        app.server.setPosition(bob[0], 48.85, 2.35, 70, 5.0, 0.0, System.currentTimeMillis());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(app.view(R.id.fragment_contacts_swipe_refresh_layout))).onRefresh();
        waitUntilLoaded();
        row(R.id.fragment_contacts_app_friends_recycler_view).performClick();
        app.waitForDestination(R.id.fragment_map);
        assertEquals(bob[0], app.navigation().getCurrentBackStackEntry().getArguments().getString("BUNDLE_USER_ID"));
    }

    @Test
    public void grantingTheAddressBookReloadsTheLists() {
        openContacts();
        Fragment contacts = app.screen();
        int before = (int) app.server.calls.stream().filter("syncContNewNew"::equals).count();
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        new ContactsPermissionsDialog().show(contacts.getChildFragmentManager(), ContactsPermissionsDialog.TAG);
        ContactsPermissionsDialog dialog = dialog(contacts, ContactsPermissionsDialog.TAG);
        click(dialog, R.id.dialog_contacts_permissions_confirm_button);
        waitFor(() -> app.server.calls.stream().filter("syncContNewNew"::equals).count() == before + 1);
        assertNull(contacts.getChildFragmentManager().findFragmentByTag(ContactsPermissionsDialog.TAG));
    }

    // ---- search

    @Test
    public void theSheetTellsHowTheFoundUserStands() {
        String[] cat = app.server.register("Cat", "cat" + System.nanoTime() + "@example.org", "secret1");
        String[] dan = app.server.register("Dan", "dan" + System.nanoTime() + "@example.org", "secret1");
        app.server.befriend(app.userId, bob[0]);
        request(cat[0], app.userId);
        request(app.userId, dan[0]);
        openSearch();

        SearchedUserDialog sheet = searchEmail(annLogin);
        assertEquals(string(R.string.dialog_searched_user_current_user_description), description(sheet));
        assertEquals(View.GONE, sheet.requestTextView.getVisibility());
        sheet.dismiss();
        sheet = searchEmail(bobLogin);
        assertEquals(View.VISIBLE, sheet.friendLayout.getVisibility());
        sheet.dismiss();
        sheet = searchEmail(app.server.users.get(cat[0]).email);
        assertEquals(string(R.string.dialog_searched_user_incoming_request_description), description(sheet));
        sheet.dismiss();
        sheet = searchEmail(app.server.users.get(dan[0]).email);
        assertEquals(string(R.string.dialog_searched_user_outgoing_request_description), description(sheet));
        assertEquals(View.GONE, sheet.notFriendLayout.getVisibility());
    }

    @Test
    public void aFriendFoundIsShownOnTheMap() {
        app.server.befriend(app.userId, bob[0]);
        openSearch();
        click(searchEmail(bobLogin), R.id.dialog_searched_user_show_location_button);
        app.waitForDestination(R.id.fragment_map);
        assertEquals(bob[0], app.navigation().getCurrentBackStackEntry().getArguments().getString("BUNDLE_USER_ID"));
    }

    @Test
    public void aNonUserIsInvitedBySmsOrEmail() {
        openSearch();
        ((CountryCodePicker) app.view(R.id.fragment_search_user_country_code_picker)).setCountryForPhoneCode(44);
        app.type(R.id.fragment_search_user_phone_number_edit_text, "7700900123");
        app.click(R.id.fragment_search_user_search_button);
        SearchedUserDialog sheet = dialog(app.screen(), SearchedUserDialog.TAG);
        assertEquals("+447700900123", sheet.titleView.getText().toString());
        assertEquals(View.VISIBLE, sheet.notFoundLayout.getVisibility());
        click(sheet, R.id.dialog_searched_user_invite_button);

        waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent sms = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("smsto:+447700900123", sms.getDataString());
        String code = app.server.invites.values().stream().filter(i -> "+447700900123".equals(i.phone()))
                .findFirst().get().code();
        assertEquals(app.activity.getString(R.string.invite_text, app.server.hostUrl() + "/i/" + code),
                sms.getStringExtra("sms_body"));

        sheet = searchEmail("nobody" + System.nanoTime() + "@example.org");
        String email = sheet.requestText;
        click(sheet, R.id.dialog_searched_user_invite_button);
        waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("mailto:" + email, mail.getDataString());
        String link = app.server.hostUrl() + "/i/" + app.server.invites.values().stream()
                .filter(i -> email.equals(i.email())).findFirst().get().code();
        assertEquals(app.activity.getString(R.string.invite_text, link), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aOneTimeLocationRequestReachesTheUserFound() {
        openSearch();
        SearchedUserDialog sheet = searchEmail(bobLogin);
        click(sheet, R.id.dialog_searched_user_get_location_button);
        GetLocationDialog ask = dialog(app.screen(), GetLocationDialog.TAG);
        assertTrue(((TextView) ask.requireView().findViewById(R.id.dialog_get_location_description_text_view))
                .getText().toString().contains(bobLogin));
        click(ask, R.id.dialog_get_location_request_button);
        waitFor(() -> app.server.pushes.stream().anyMatch(p -> p.toId().equals(bob[0]) && p.fromId().equals(app.userId)));
        waitFor(() -> alert().contains(bobLogin));
    }

    @Test
    public void anInvalidPhoneOrEmailIsNotSearched() {
        openSearch();
        long searches = app.server.calls.stream().filter("search"::equals).count();
        app.type(R.id.fragment_search_user_phone_number_edit_text, "12");
        app.click(R.id.fragment_search_user_search_button);
        assertEquals(string(R.string.fragment_search_user_phone_number_incorrect), alert());
        app.click(R.id.fragment_search_user_email_title_text_view);
        app.type(R.id.fragment_search_user_email_edit_text, "not-an-email");
        app.click(R.id.fragment_search_user_search_button);
        assertEquals(string(R.string.fragment_search_user_email_incorrect), alert());
        assertEquals(searches, app.server.calls.stream().filter("search"::equals).count());
    }

    // ---- tracking settings

    /** Reached from the profile, which is not what these tests are about. */
    private void openTrackingSettings() {
        app.launch(R.id.fragment_map);
        app.navigation().navigate(R.id.fragment_tracking_settings);
        app.waitForDestination(R.id.fragment_tracking_settings);
    }

    @Test
    public void aFriendUntickedNoLongerSeesMe() {
        app.server.befriend(app.userId, bob[0]);
        openTrackingSettings();
        RecyclerView list = app.view(R.id.fragment_profile_tracking_settings_friends_recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob", ((TextView) row.findViewById(R.id.item_tracking_friend_name_text_image)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_tracking_friend_selected_image_image).getVisibility());

        row.performClick();
        app.click(R.id.fragment_profile_tracking_settings_save_button);
        waitFor(() -> app.server.hidden.getOrDefault(app.userId, Set.of()).contains(bob[0]));
        app.waitForDestination(R.id.fragment_map);

        // opened again, the screen shows the saved choice, and saving it again keeps it
        app.navigation().navigate(R.id.fragment_tracking_settings);
        app.waitForDestination(R.id.fragment_tracking_settings);
        RecyclerView again = app.view(R.id.fragment_profile_tracking_settings_friends_recycler_view);
        waitFor(() -> again.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, again.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_tracking_friend_selected_image_image).getVisibility());
        app.click(R.id.fragment_profile_tracking_settings_save_button);
        app.waitForDestination(R.id.fragment_map);
        assertTrue(app.server.hidden.get(app.userId).contains(bob[0]));
    }

    @Test
    public void withNoFriendsTrackingSettingsOffersTheSearch() {
        openTrackingSettings();
        waitFor(() -> app.view(R.id.fragment_profile_tracking_settings_empty_list_layout).getVisibility() == View.VISIBLE);
        app.click(R.id.fragment_profile_tracking_settings_add_a_friend_button);
        app.waitForDestination(R.id.fragment_search_user);
    }

    // ---- rows and the address book

    @Test
    public void aFriendsRowReboundToAnInvitedUserIsNotClickable() {
        app.launch(R.id.fragment_map);
        User friend = new User();
        friend.friendStatus = FriendStatus.FRIEND;
        User invited = new User();
        invited.friendStatus = FriendStatus.OUTGOING_REQUEST;
        AppFriendAdapter adapter = new AppFriendAdapter(false, List.of(friend, invited));
        List<User> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(clicked::add);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app.activity), 2);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 2); // the same row, recycled for the invited user
        row.itemView.performClick();
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void anEmailRowWithoutAnAddressIsSkippedWhenTheAddressBookIsSent() {
        String[] cat = app.server.register("Cat", "cat" + System.nanoTime() + "@example.org", "secret1");
        String catEmail = app.server.users.get(cat[0]).email;
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                boolean contacts = uri.equals(ContactsContract.Contacts.CONTENT_URI);
                MatrixCursor cursor = new MatrixCursor(contacts
                        ? new String[] {"_id", "display_name", "has_phone_number"} : new String[] {"data1", "data2"});
                if (contacts) {
                    cursor.addRow(new Object[] {1, "Cat", "0"});
                } else {
                    cursor.addRow(new Object[] {null, 1});
                    cursor.addRow(new Object[] {catEmail, 1});
                }
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        MutableLiveData<Resource<List<User>>> found = new ContactsViewModel(RuntimeEnvironment.getApplication()).getContacts(true);
        waitFor(() -> found.getValue() != null && found.getValue().status == 2);
        assertTrue(found.getValue().data.stream().anyMatch(u -> u.id.equals(cat[0])));
    }
}
