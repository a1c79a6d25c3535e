package find.my.device;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.data.Resource;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dialog.DeleteNotificationsDialog;
import appserver.AppServer;
import appserver.State.Message;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.notifications.NotificationAdapter;
import model.User;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location history, location statistics and notifications, driven from MainActivity against the
 * server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndNotificationsTest {

    /** 2026-01-10 12:00 UTC. */
    private static final long JAN_10_NOON = 1_768_046_400_000L;
    private static final long HOUR = 3_600_000L;

    private final TimeZone zone = TimeZone.getDefault();
    private AppDriver app;
    private AppServer server;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = new AppDriver().signIn("Ann", "ann" + System.nanoTime() + "@example.org", "secret1");
        server = app.server;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private String register(String name) {
        return server.register(name, name.toLowerCase() + System.nanoTime() + "@example.org", "secret1")[0];
    }

    private void message(String from, String to, String text, long time) {
        synchronized (server) {
            server.messages.add(new Message(from, to, text, time));
        }
    }

    private List<Message> messagesFrom(String from) {
        synchronized (server) {
            return server.messages.stream().filter(m -> m.fromId().equals(from)).toList();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger moving from one point of the view to another, in the view's own coordinates. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        idleFor(1000);
    }

    private RecyclerView openNotifications() {
        app.launch(R.id.fragment_map);
        app.click(R.id.bottom_nav_notifications);
        app.waitForDestination(R.id.fragment_notifications);
        return app.view(R.id.fragment_notifications_recycler_view);
    }

    private static void waitForRows(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null));
    }

    // ---- notifications

    @Test
    public void notificationsShowOneRowPerSenderWithTheLastMessageInServerTime() {
        String bob = register("Bob");
        String carl = register("Carl");
        message(bob, app.userId, "hi", JAN_10_NOON);
        message(bob, app.userId, "where are you?", JAN_10_NOON + HOUR);
        message(app.userId, bob, "my own reply", JAN_10_NOON + 2 * HOUR);
        message(carl, app.userId, "hello", JAN_10_NOON - HOUR);

        RecyclerView list = openNotifications();
        waitForRows(list, 2);

        assertEquals("Bob", text(row(list, 0), R.id.item_notification_user_name_text_view));
        assertEquals("where are you?", text(row(list, 0), R.id.item_notification_last_message_text_view));
        // the server's clock is UTC+4: its 13:00 is 09:00 here
        assertEquals("10 Jan 2026 09:00", text(row(list, 0), R.id.item_notification_message_time_text_view));
        assertEquals("Carl", text(row(list, 1), R.id.item_notification_user_name_text_view));
        assertEquals("hello", text(row(list, 1), R.id.item_notification_last_message_text_view));
    }

    @Test
    public void pullToRefreshLoadsNewSenders() throws Exception {
        String bob = register("Bob");
        message(bob, app.userId, "hi", JAN_10_NOON);
        RecyclerView list = openNotifications();
        waitForRows(list, 1);

        message(register("Carl"), app.userId, "hello", JAN_10_NOON + HOUR);
        SwipeRefreshLayout refresh = app.view(R.id.fragment_notifications_swipe_refresh_layout);
        drag(refresh, 100, 20, 100, 400);
        assertTrue(refresh.isRefreshing());
        // the layout calls its listener once the spinner has settled, in a draw pass that
        // Robolectric's legacy graphics never runs: call it as the layout does
        refreshListener(refresh).onRefresh();
        waitForRows(list, 2);
        assertEquals("Carl", text(row(list, 0), R.id.item_notification_user_name_text_view));
        assertFalse(refresh.isRefreshing());
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    @Test
    public void aSwipedSenderIsDeletedOnlyWhenConfirmed() {
        String bob = register("Bob");
        String carl = register("Carl");
        message(bob, app.userId, "hi", JAN_10_NOON);
        message(app.userId, bob, "hi back", JAN_10_NOON + HOUR);
        message(carl, app.userId, "hello", JAN_10_NOON - HOUR);
        RecyclerView list = openNotifications();
        waitForRows(list, 2);

        // cancel: the row comes back and the server keeps the messages
        swipe(list, 0);
        DeleteNotificationsDialog dialog = deleteDialog();
        assertEquals("Delete all notifications from Bob?",
                text(dialog.dialogView, R.id.dialog_delete_notifications_description_text_view));
        dialog.dialogView.findViewById(R.id.dialog_delete_notifications_cancel_button).performClick();
        AppDriver.idle();
        waitForRows(list, 2);
        assertNull(app.screen().getChildFragmentManager().findFragmentByTag(DeleteNotificationsDialog.TAG));
        assertEquals(1, messagesFrom(bob).size());

        // delete: the thread goes from the server (both sides) and the row from the list
        swipe(list, 0);
        deleteDialog().dialogView.findViewById(R.id.dialog_delete_notifications_delete_button).performClick();
        waitFor(() -> messagesFrom(bob).isEmpty() && messagesFrom(app.userId).isEmpty());
        waitForRows(list, 1);
        assertEquals("Carl", text(row(list, 0), R.id.item_notification_user_name_text_view));
        assertEquals(1, messagesFrom(carl).size());
    }

    private static void swipe(RecyclerView list, int position) {
        View item = row(list, position);
        float y = item.getTop() + item.getHeight() / 2f;
        drag(list, list.getWidth() - 10f, y, 0, y);
    }

    private DeleteNotificationsDialog deleteDialog() {
        waitFor(() -> app.screen().getChildFragmentManager().findFragmentByTag(DeleteNotificationsDialog.TAG) != null);
        return (DeleteNotificationsDialog) app.screen().getChildFragmentManager().findFragmentByTag(DeleteNotificationsDialog.TAG);
    }

    @Test
    public void aSenderOpensTheirMessagesScrolledToTheNewest() {
        String bob = register("Bob");
        for (int i = 0; i < 30; i++) {
            message(bob, app.userId, "message " + i, JAN_10_NOON + i * HOUR);
        }
        message(app.userId, bob, "not mine to see here", JAN_10_NOON + 40 * HOUR);
        RecyclerView list = openNotifications();
        waitForRows(list, 1);

        row(list, 0).performClick();
        app.waitForDestination(R.id.fragment_notification_details);
        RecyclerView messages = app.view(R.id.fragment_notification_details_recycler_view);
        waitFor(() -> messages.getAdapter() != null && messages.findViewHolderForAdapterPosition(29) != null);

        assertEquals("Bob", app.text(R.id.fragment_notification_details_title_text_view));
        assertEquals(30, messages.getAdapter().getItemCount());
        assertNull(messages.findViewHolderForAdapterPosition(0));
        assertEquals("message 29", text(row(messages, 29), R.id.item_details_text_text_view));
        // 12:00 + 29 h on the server's UTC+4 clock
        assertEquals("11 Jan 2026 13:00", text(row(messages, 29), R.id.item_details_time_text_view));

        app.click(R.id.fragment_notification_details_back_image_view);
        app.waitForDestination(R.id.fragment_notifications);
    }

    @Test
    public void aSendersAvatarShowsThemOnTheMap() {
        String bob = register("Bob");
        server.befriend(app.userId, bob);
        server.setPosition(bob, 48.85, 2.35, 70, 5.0, 0.0, System.currentTimeMillis());
        message(bob, app.userId, "hi", JAN_10_NOON);
        RecyclerView list = openNotifications();
        waitForRows(list, 1);

        row(list, 0).findViewById(R.id.item_notification_user_photo_image_view).performClick();
        app.waitForDestination(R.id.fragment_map);
        waitFor(() -> "Bob".equals(app.text(R.id.bottom_sheet_user_name_text_view)));
        GoogleMap map = map(R.id.fragment_map_container);
        assertEquals(new LatLng(48.85, 2.35), map.getCameraPosition().target);
    }

    @Test
    public void noNotificationsOffersToFindSomeone() {
        openNotifications();
        waitFor(() -> app.view(R.id.fragment_notifications_empty_list_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, app.view(R.id.fragment_notifications_recycler_view).getVisibility());

        app.click(R.id.fragment_notifications_add_a_friend_button);
        app.waitForDestination(R.id.fragment_search_user);
    }

    // ---- location history

    private GoogleMap map(int containerId) {
        SupportMapFragment fragment = (SupportMapFragment) app.screen().getChildFragmentManager().findFragmentById(containerId);
        return fragment.getMap();
    }

    private User user(String id, String name) {
        User user = new User();
        user.id = id;
        user.name = name;
        return user;
    }

    /** Opens the history of a new friend, who has no points yet; returns the friend's id. */
    private String openTheEmptyHistoryOfANewFriend() {
        String bob = register("Bob");
        server.befriend(app.userId, bob);
        open(R.id.action_fragment_map_to_fragment_location_history, user(bob, "Bob"));
        app.waitForDestination(R.id.fragment_location_history);
        waitFor(() -> app.view(R.id.fragment_location_history_empty_list_layout).getVisibility() == View.VISIBLE);
        return bob;
    }

    private void open(int actionId, User user) {
        app.launch(R.id.fragment_map);
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_USER", user);
        app.navigation().navigate(actionId, args);
        AppDriver.idle();
    }

    private static CircleImageView dayCircle(RecyclerView days, int position) {
        return row(days, position).findViewById(R.id.item_date_background_image_view);
    }

    private String friendWithHistory() {
        String bob = register("Bob");
        server.befriend(app.userId, bob);
        long jan9 = JAN_10_NOON - 24 * HOUR;
        server.setPosition(bob, 48.85, 2.35, 40, 8.0, 1.0, jan9);
        server.setPosition(bob, 51.50, -0.12, 95, 5.0, 0.0, JAN_10_NOON - 4 * HOUR);
        server.setPosition(bob, 51.60, 0.10, 50, 12.5, 3.5, JAN_10_NOON - 3 * HOUR);
        server.setPosition(bob, 51.70, 0.30, 20, null, null, JAN_10_NOON - 2 * HOUR);
        return bob;
    }

    @Test
    public void historyShowsTheNewestDayJoinedByADashedPathAndStepsThroughItsPoints() {
        String bob = friendWithHistory();

        open(R.id.action_fragment_map_to_fragment_location_history, user(bob, "Bob"));
        app.waitForDestination(R.id.fragment_location_history);
        RecyclerView days = app.view(R.id.fragment_location_history_days_recycler_view);
        waitFor(() -> days.getAdapter() != null && days.findViewHolderForAdapterPosition(1) != null);
        GoogleMap map = map(R.id.fragment_location_history_map_container);
        waitFor(() -> map.getMarkers().size() == 3);

        // the strip: two days, the newest chosen
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("10", text(row(days, 1), R.id.item_date_day_text_view));
        assertEquals("Jan, 2026", text(row(days, 1), R.id.item_date_month_year_text_view));
        // that day's points joined one to the next by dashed lines, all in the camera's view
        List<Polyline> lines = map.getPolylines();
        assertEquals(2, lines.size());
        assertEquals(List.of(new LatLng(51.50, -0.12), new LatLng(51.60, 0.10)), lines.get(0).getPoints());
        assertEquals(List.of(new LatLng(51.60, 0.10), new LatLng(51.70, 0.30)), lines.get(1).getPoints());
        assertEquals(2, lines.get(0).options.pattern.size());
        for (LatLng point : List.of(new LatLng(51.50, -0.12), new LatLng(51.70, 0.30))) {
            assertTrue(map.getVisibleBounds().contains(point));
        }
        assertEquals(51.6, map.getCameraPosition().target.latitude, 0.05);
        assertEquals(0.09, map.getCameraPosition().target.longitude, 0.01);

        // the first point of the day
        assertEquals("08:00 10.01.2026", app.text(R.id.fragment_location_history_time_text_view));
        // the geocoder finds no address here, so the line is hidden
        assertEquals(View.GONE, app.view(R.id.fragment_location_history_address_text_view).getVisibility());
        assertEquals("95%", app.text(R.id.fragment_location_history_battery_description_text_view));
        assertEquals("Accuracy: 5.0 m", app.text(R.id.fragment_location_history_accuracy_description_text_view));
        assertEquals("Not moving", app.text(R.id.fragment_location_history_speed_description_text_view));
        assertEquals(View.GONE, app.view(R.id.fragment_location_history_previous_location_layout).getVisibility());

        app.click(R.id.fragment_location_history_next_location_layout);
        assertEquals("09:00 10.01.2026", app.text(R.id.fragment_location_history_time_text_view));
        assertEquals("50%", app.text(R.id.fragment_location_history_battery_description_text_view));
        assertEquals("Accuracy: 12.5 m", app.text(R.id.fragment_location_history_accuracy_description_text_view));
        assertEquals("Speed: 3.5 m/s", app.text(R.id.fragment_location_history_speed_description_text_view));
        assertEquals(new LatLng(51.60, 0.10), map.getCameraPosition().target);

        app.click(R.id.fragment_location_history_next_location_layout);
        assertEquals("10:00 10.01.2026", app.text(R.id.fragment_location_history_time_text_view));
        assertEquals("Accuracy unknown", app.text(R.id.fragment_location_history_accuracy_description_text_view));
        assertEquals("Speed unknown", app.text(R.id.fragment_location_history_speed_description_text_view));
        assertEquals(View.GONE, app.view(R.id.fragment_location_history_next_location_layout).getVisibility());

        app.click(R.id.fragment_location_history_previous_location_layout);
        assertEquals("09:00 10.01.2026", app.text(R.id.fragment_location_history_time_text_view));
    }

    @Test
    public void aMarkerTapOrAnotherDayShowsThatPoint() {
        String bob = friendWithHistory();
        open(R.id.action_fragment_map_to_fragment_location_history, user(bob, "Bob"));
        app.waitForDestination(R.id.fragment_location_history);
        RecyclerView days = app.view(R.id.fragment_location_history_days_recycler_view);
        waitFor(() -> days.getAdapter() != null && days.findViewHolderForAdapterPosition(0) != null);
        GoogleMap map = map(R.id.fragment_location_history_map_container);
        waitFor(() -> map.getMarkers().size() == 3);

        map.clickMarker(map.getMarkers().stream().filter(m -> m.getPosition().equals(new LatLng(51.70, 0.30))).findFirst().get());
        AppDriver.idle();
        assertEquals("10:00 10.01.2026", app.text(R.id.fragment_location_history_time_text_view));
        assertEquals("20%", app.text(R.id.fragment_location_history_battery_description_text_view));

        assertEquals(app.activity.getColor(R.color.accent), dayCircle(days, 1).getCircleBackgroundColor());
        row(days, 0).performClick();
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals(app.activity.getColor(R.color.accent), dayCircle(days, 0).getCircleBackgroundColor());
        assertEquals(app.activity.getColor(R.color.background), dayCircle(days, 1).getCircleBackgroundColor());
        assertEquals(new LatLng(48.85, 2.35), map.getMarkers().get(0).getPosition());
        assertTrue(map.getPolylines().isEmpty());
        assertEquals("12:00 09.01.2026", app.text(R.id.fragment_location_history_time_text_view));
        assertEquals(View.GONE, app.view(R.id.fragment_location_history_next_location_layout).getVisibility());
    }

    @Test
    public void noHistorySaysSoAndAStrangersHistoryCloses() {
        String bob = openTheEmptyHistoryOfANewFriend();
        assertEquals("Bob has no location history yet", app.text(R.id.fragment_location_history_empty_list_title_text_view));
        assertEquals(View.GONE, app.view(R.id.fragment_location_history_layout).getVisibility());

        // the server refuses a stranger's history: the screen goes back
        app.navigation().popBackStack();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_USER", user(register("Carl"), "Carl"));
        app.navigation().navigate(R.id.action_fragment_map_to_fragment_location_history, args);
        app.waitForDestination(R.id.fragment_location_history);
        app.waitForDestination(R.id.fragment_map);
    }

    @Test
    public void restrictedHistoryClosesWhenTheGateCannotOpen() {
        String bob = openTheEmptyHistoryOfANewFriend();

        User point = user(bob, "Bob");
        point.latitude = 51.5;
        point.longitude = -0.12;
        point.lastTime = new Date(JAN_10_NOON);
        point.restricted = true;
        List<User> history = new ArrayList<>(List.of(point));
        // the rewarded ad behind the gate has no fill here, so the screen closes
        LocationHistoryFragment.onHistoryResult((LocationHistoryFragment) app.screen(), Resource.success(history));
        app.waitForDestination(R.id.fragment_map);
    }

    // ---- location statistics

    @Test
    public void statisticsShowFavouritePlacesWithTheirShareForAPeriod() {
        String bob = register("Bob");
        server.befriend(app.userId, bob);
        long now = System.currentTimeMillis();
        server.setPosition(bob, 51.50, -0.12, 90, 5.0, 0.0, now - 3 * HOUR);
        server.setPosition(bob, 51.50, -0.12, 90, 5.0, 0.0, now - 2 * HOUR);
        server.setPosition(bob, 51.60, 0.10, 90, 5.0, 0.0, now - HOUR);
        server.setPosition(bob, 48.85, 2.35, 90, 5.0, 0.0, now - 20 * 24 * HOUR);

        open(R.id.action_fragment_map_to_fragment_location_statistics, user(bob, "Bob"));
        app.waitForDestination(R.id.fragment_location_statistics);
        ViewGroup rows = app.view(R.id.fragment_location_statistics_list_layout);
        GoogleMap map = map(R.id.fragment_location_statistics_map_container);

        // a month by default: three places
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Favourite places of Bob", app.text(R.id.fragment_location_statistics_title_text_view));
        assertEquals("1. 51.50000, -0.12000 — 50% of the time", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(3, map.getCircles().size());

        app.click(R.id.fragment_location_statistics_period_week);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("1. 51.50000, -0.12000 — 67% of the time", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("2. 51.60000, 0.10000 — 33% of the time", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals(2, map.getCircles().size());
        assertTrue(map.getVisibleBounds().contains(new LatLng(51.60, 0.10)));
        assertEquals(View.GONE, app.view(R.id.fragment_location_statistics_empty_text_view).getVisibility());
    }

    @Test
    public void statisticsWithoutPlacesSaySo() {
        String bob = register("Bob");
        server.befriend(app.userId, bob);
        open(R.id.action_fragment_map_to_fragment_location_statistics, user(bob, "Bob"));
        app.waitForDestination(R.id.fragment_location_statistics);
        waitFor(() -> app.view(R.id.fragment_location_statistics_empty_text_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) app.view(R.id.fragment_location_statistics_list_layout)).getChildCount());
    }

    @Test
    public void refreshesKeepOneSwipeHelperThatFollowsTheListBack() throws Exception {
        message(register("Bob"), app.userId, "hi", JAN_10_NOON);
        RecyclerView list = openNotifications();
        waitForRows(list, 1);
        SwipeRefreshLayout refresh = app.view(R.id.fragment_notifications_swipe_refresh_layout);
        for (int i = 0; i < 2; i++) {
            RecyclerView.Adapter<?> before = list.getAdapter();
            refreshListener(refresh).onRefresh();
            // the loading placeholders come first: wait for the loaded list
            waitFor(() -> list.getAdapter() != before && list.getAdapter() instanceof NotificationAdapter);
            waitForRows(list, 1);
        }
        // the swipe helper is the list's only decoration
        assertEquals(1, list.getItemDecorationCount());

        // back from the sender's messages, the new list swipes too
        row(list, 0).performClick();
        app.waitForDestination(R.id.fragment_notification_details);
        app.click(R.id.fragment_notification_details_back_image_view);
        app.waitForDestination(R.id.fragment_notifications);
        RecyclerView again = app.view(R.id.fragment_notifications_recycler_view);
        waitForRows(again, 1);
        swipe(again, 0);
        deleteDialog();
    }

    @Test
    public void historyDaysWithoutAPositionAreNotOffered() {
        String bob = openTheEmptyHistoryOfANewFriend();
        LocationHistoryFragment screen = (LocationHistoryFragment) app.screen();

        // the newest day's points have no position: the day before is shown
        User located = user(bob, "Bob");
        located.latitude = 48.85;
        located.longitude = 2.35;
        located.lastTime = new Date(JAN_10_NOON - 24 * HOUR);
        User unlocated = user(bob, "Bob");
        unlocated.lastTime = new Date(JAN_10_NOON);
        LocationHistoryFragment.onHistoryResult(screen, Resource.success(new ArrayList<>(List.of(located, unlocated))));
        AppDriver.idle();
        RecyclerView days = app.view(R.id.fragment_location_history_days_recycler_view);
        assertEquals(1, days.getAdapter().getItemCount());
        GoogleMap map = map(R.id.fragment_location_history_map_container);
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals(new LatLng(48.85, 2.35), map.getMarkers().get(0).getPosition());
        assertEquals("12:00 09.01.2026", app.text(R.id.fragment_location_history_time_text_view));

        // no point has a position: there is no history to show
        LocationHistoryFragment.onHistoryResult(screen, Resource.success(new ArrayList<>(List.of(unlocated))));
        assertEquals(View.VISIBLE, app.view(R.id.fragment_location_history_empty_list_layout).getVisibility());
        assertEquals(View.GONE, app.view(R.id.fragment_location_history_layout).getVisibility());
    }
}
