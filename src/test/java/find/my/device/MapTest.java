package find.my.device;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.dialog.AlertDialogFragment;
import app.dialog.FeatureUnavailableDialog;
import app.dialog.FollowUpDialog;
import app.dialog.GpsDisabledDialog;
import app.dialog.LocationPermissionsDialog;
import app.dialog.WelcomeDialogFragment;
import appserver.State;
import com.hsalf.smilerating.SmileRating;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.android.firebase.FirebaseService;
import find.my.device.presentation.android.location_services.LocalLocationService;
import find.my.device.presentation.ui.main.MainActivity;
import find.my.device.presentation.ui.map.UserBottomSheet;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;
import push.PushMessage;
import push.PushType;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map screen: friends and places on the map and in the strip, their sheets, my position, the
 * alert at open and the bottom navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.signIn("Ann", "ann" + System.nanoTime() + "@example.org", "secret1");
        SavedData.setProfileName("Ann");
    }

    // ---- helpers

    private String friend(String name, Double latitude, Double longitude, int battery) {
        String id = app.server.register(name, name.toLowerCase(Locale.ROOT).replace(' ', '.') + System.nanoTime() + "@example.org", "pw")[0];
        app.server.befriend(app.userId, id);
        if (latitude != null) {
            app.server.setPosition(id, latitude, longitude, battery, 5.0, 3.0, System.currentTimeMillis());
        }
        return id;
    }

    private State.Place place(String title, double latitude, double longitude, String... followers) {
        State.Place place = new State.Place();
        place.id = "p" + System.nanoTime();
        place.ownerId = app.userId;
        place.title = title;
        place.latitude = latitude;
        place.longitude = longitude;
        place.radius = 100;
        place.followers.addAll(List.of(followers));
        synchronized (app.server) {
            app.server.places.put(place.id, place);
        }
        return place;
    }

    private GoogleMap map() {
        return ((SupportMapFragment) app.screen().getChildFragmentManager()
                .findFragmentById(R.id.fragment_map_container)).getMap();
    }

    private Set<LatLng> markers() {
        return map().getMarkers().stream().map(Marker::getPosition).collect(Collectors.toSet());
    }

    private RecyclerView.Adapter<RecyclerView.ViewHolder> strip(int id) {
        return ((RecyclerView) app.view(id)).getAdapter();
    }

    /** The strip's row at the position, bound as the list binds it. */
    private View row(int id, int position) {
        RecyclerView recycler = app.view(id);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = strip(id);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T dialog(Class<T> type) {
        for (Fragment fragment : app.screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        return null;
    }

    private <T extends DialogFragment> T waitForDialog(Class<T> type) {
        waitFor(() -> dialog(type) != null && dialog(type).getView() != null);
        return dialog(type);
    }

    private static void click(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppDriver.idle();
    }

    private void showFriends(int rows) {
        waitFor(() -> strip(R.id.fragment_map_friends_recycler_view) != null
                && strip(R.id.fragment_map_friends_recycler_view).getItemCount() == rows);
    }

    private void tapFriend(int position) {
        row(R.id.fragment_map_friends_recycler_view, position).performClick();
        AppDriver.idle();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Plays the host: runs the location service the map started and gives the phone a fix. */
    private void fix(double latitude, double longitude) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocalLocationService.class.getName(), started.getComponent().getClassName());
        try {
            app.activity.getPackageManager().getServiceInfo(started.getComponent(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError("the location service is not declared", e);
        }
        Robolectric.buildService(LocalLocationService.class, started).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
        waitFor(() -> markers().contains(new LatLng(latitude, longitude)));
    }

    private Intent nextActivity() {
        return shadowOf(app.activity).getNextStartedActivity();
    }

    // ---- friends

    @Test
    public void friendsShowAsMarkersAndInTheStripWithTimeAndBattery() {
        friend("Bob Stone", 51.51, -0.10, 80);
        friend("Cid", 48.85, 2.35, 15);
        friend("Dan", null, null, 0);
        app.launch(R.id.fragment_map);

        showFriends(4);
        waitFor(() -> markers().equals(Set.of(new LatLng(51.51, -0.10), new LatLng(48.85, 2.35))));
        View bob = row(R.id.fragment_map_friends_recycler_view, 1);
        assertEquals("Bob Stone", text(bob, R.id.item_map_friend_name_text_view));
        assertEquals("80%", text(bob, R.id.item_map_friend_battery_value_text_view));
        assertFalse(text(bob, R.id.item_map_friend_location_time_text_view).isEmpty());
        assertEquals("Dan", text(row(R.id.fragment_map_friends_recycler_view, 3), R.id.item_map_friend_name_text_view));
        assertEquals("", text(row(R.id.fragment_map_friends_recycler_view, 3), R.id.item_map_friend_location_time_text_view));

        // the "+" cell searches for a friend
        row(R.id.fragment_map_friends_recycler_view, 0).performClick();
        app.waitForDestination(R.id.fragment_search_user);
    }

    @Test
    public void friendsCloseTogetherShareOneMarkerUntilTheMapZoomsToOne() {
        for (int i = 0; i < 4; i++) {
            friend("F" + i, 51.5 + i * 0.01, -0.1, 50);
        }
        app.launch(R.id.fragment_map);
        showFriends(5);
        waitFor(() -> map().getMarkers().size() == 1);

        tapFriend(1);
        assertEquals(new LatLng(51.5, -0.1), map().getCameraPosition().target);
        assertEquals(17f, map().getCameraPosition().zoom, 0f);
        waitFor(() -> map().getMarkers().size() == 4);
    }

    @Test
    public void noFriendsOpensTheWelcomeDialogWhoseThreeChoicesLeadOn() {
        app.launch(R.id.fragment_map);
        WelcomeDialogFragment welcome = waitForDialog(WelcomeDialogFragment.class);
        assertTrue(text(welcome.requireView(), R.id.dialog_welcome_title_text_view).contains("Ann"));

        click(welcome, R.id.dialog_welcome_add_a_friend_button);
        app.waitForDestination(R.id.fragment_search_user);

        app.navigation().popBackStack();
        app.waitForDestination(R.id.fragment_map);
        click(waitForDialog(WelcomeDialogFragment.class), R.id.dialog_welcome_locate_a_friend_once_button);
        app.waitForDestination(R.id.fragment_device_details);

        app.navigation().popBackStack();
        app.waitForDestination(R.id.fragment_map);
        click(waitForDialog(WelcomeDialogFragment.class), R.id.dialog_welcome_select_friend_from_contacts_button);
        app.waitForDestination(R.id.fragment_contacts);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theWelcomeDialogSpansAPhoneSizedScreenWithItsButtonsShown() {
        app.launch(R.id.fragment_map);
        WelcomeDialogFragment welcome = waitForDialog(WelcomeDialogFragment.class);
        View window = welcome.requireDialog().getWindow().getDecorView();
        assertTrue(window.getWidth() > window.getResources().getDisplayMetrics().widthPixels / 2);
        for (int id : new int[] {R.id.dialog_welcome_add_a_friend_button, R.id.dialog_welcome_locate_a_friend_once_button,
                R.id.dialog_welcome_select_friend_from_contacts_button}) {
            assertTrue(welcome.requireView().findViewById(id).getHeight() > 0);
        }
    }

    // ---- places

    private void showPlaces(int rows) {
        ((Spinner) app.view(R.id.fragment_map_displayed_items_spinner)).setSelection(1, false);
        waitFor(() -> strip(R.id.fragment_map_places_recycler_view) != null
                && strip(R.id.fragment_map_places_recycler_view).getItemCount() == rows);
    }

    @Test
    public void thePlacesChoiceShowsMyPlacesWithFollowerCounts() {
        String bob = friend("Bob", 51.51, -0.10, 80);
        String cid = friend("Cid", 51.52, -0.11, 80);
        place("Home", 40.0, 10.0, bob, cid);
        app.launch(R.id.fragment_map);
        showFriends(3);

        showPlaces(2);
        assertEquals(View.GONE, app.view(R.id.fragment_map_friends_recycler_view).getVisibility());
        View home = row(R.id.fragment_map_places_recycler_view, 1);
        assertEquals("Home", text(home, R.id.item_map_place_name_text_view));
        assertTrue(text(home, R.id.item_map_place_followers_count_text_view).startsWith("2 "));
        waitFor(() -> markers().equals(Set.of(new LatLng(40.0, 10.0))));

        // refresh reloads what the spinner shows
        place("Work", 41.0, 11.0);
        app.click(R.id.fragment_map_update_items_card_view);
        waitFor(() -> strip(R.id.fragment_map_places_recycler_view).getItemCount() == 3);

        row(R.id.fragment_map_places_recycler_view, 0).performClick();
        app.waitForDestination(R.id.fragment_add_edit_place);
    }

    @Test
    public void tappingAPlaceOpensItsSheetWithNameAddressAndFollowers() {
        String bob = friend("Bob", 51.51, -0.10, 80);
        place("Home", 40.0, 10.0, bob);
        app.launch(R.id.fragment_map);
        showFriends(2);
        showPlaces(2);

        row(R.id.fragment_map_places_recycler_view, 1).performClick();
        AppDriver.idle();
        assertEquals(new LatLng(40.0, 10.0), map().getCameraPosition().target);
        assertEquals("Home", app.text(R.id.bottom_sheet_place_name_text_view));
        ModelChipGroup<?> followers = app.view(R.id.bottom_sheet_place_users_chip_group);
        assertEquals(1, followers.getChildCount());
        assertEquals("Bob", ((TextView) followers.getChildAt(0)).getText().toString());
    }

    // ---- the friend's sheet

    @Test
    public void tappingAFriendOpensTheSheetWithAddressTimeBatteryAccuracySpeedDistanceAndPlaces() throws Exception {
        grantLocation();
        String bob = friend("Bob", 51.51, -0.10, 80);
        place("Home", 40.0, 10.0, bob);
        app.launch(R.id.fragment_map);
        fix(51.5, -0.12);
        showFriends(2);

        UserBottomSheet sheet = app.view(R.id.fragment_map_user_bottom_sheet);
        Field geocoder = UserBottomSheet.class.getDeclaredField("mGeocoder");
        geocoder.setAccessible(true);
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "1 Bank Street, London");
        shadowOf((Geocoder) geocoder.get(sheet)).setFromLocation(List.of(address));

        tapFriend(1);
        assertEquals(new LatLng(51.51, -0.10), map().getCameraPosition().target);
        assertEquals("Bob", app.text(R.id.bottom_sheet_user_name_text_view));
        waitFor(() -> "1 Bank Street, London".equals(app.text(R.id.bottom_sheet_user_address_text_view)));
        assertFalse(app.text(R.id.bottom_sheet_user_last_time_text_view).isEmpty());
        assertEquals("80%", app.text(R.id.bottom_sheet_user_battery_description_text_view));
        assertEquals(app.activity.getString(R.string.bottom_sheet_user_accuracy_description, "5.0"),
                app.text(R.id.bottom_sheet_user_accuracy_description_text_view));
        assertEquals(app.activity.getString(R.string.bottom_sheet_user_speed_description, "3.0"),
                app.text(R.id.bottom_sheet_user_speed_description_text_view));
        float[] metres = new float[1];
        Location.distanceBetween(51.5, -0.12, 51.51, -0.10, metres);
        assertEquals(app.activity.getString(R.string.bottom_sheet_user_build_route_description,
                        String.valueOf(Math.round(metres[0] * 0.001 * 100.0) / 100.0)),
                app.text(R.id.bottom_sheet_user_build_route_description_text_view));
        ModelChipGroup<?> places = app.view(R.id.bottom_sheet_user_places_chip_group);
        assertEquals("Home", ((TextView) places.getChildAt(1)).getText().toString());
    }

    @Test
    public void aFriendWithoutPositionHasNoAddressDistanceOrSpeed() {
        friend("Dan", null, null, 0);
        app.launch(R.id.fragment_map);
        showFriends(2);

        tapFriend(1);
        waitFor(() -> app.activity.getString(R.string.bottom_sheet_user_no_location)
                .equals(app.text(R.id.bottom_sheet_user_address_text_view)));
        assertEquals(app.activity.getString(R.string.bottom_sheet_user_speed_undefined),
                app.text(R.id.bottom_sheet_user_speed_description_text_view));
        assertEquals(app.activity.getString(R.string.bottom_sheet_user_accuracy_undefined),
                app.text(R.id.bottom_sheet_user_accuracy_description_text_view));
        assertEquals(app.activity.getString(R.string.bottom_sheet_user_build_route_undefined),
                app.text(R.id.bottom_sheet_user_build_route_description_text_view));
        // no position of mine either: the route card does nothing
        app.click(R.id.bottom_sheet_user_build_route_card_view);
        assertNull(nextActivity());
    }

    @Test
    public void updateAsksTheFriendsPhoneAndThePushRedrawsTheFriend() {
        String bob = friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        showFriends(2);
        tapFriend(1);

        app.click(R.id.bottom_sheet_user_update_image_view);
        waitFor(() -> {
            synchronized (app.server) {
                return app.server.pushes.stream().anyMatch(p -> p.toId().equals(bob) && p.fromId().equals(app.userId));
            }
        });
        waitFor(() -> !app.view(R.id.bottom_sheet_user_update_image_view).isClickable());

        // the friend's phone answers: a new position and the push that tells of it
        app.server.setPosition(bob, 52.0, 0.5, 40, 5.0, 0.0, System.currentTimeMillis());
        FirebaseService.messages.setValue(new PushMessage(PushType.LOCATION_UPDATED, bob, "Bob"));
        waitFor(() -> markers().equals(Set.of(new LatLng(52.0, 0.5))));
        assertEquals("40%", app.text(R.id.bottom_sheet_user_battery_description_text_view));
        assertTrue(app.view(R.id.bottom_sheet_user_update_image_view).isClickable());
        assertEquals(new LatLng(52.0, 0.5), map().getCameraPosition().target);
        assertEquals(app.activity.getString(R.string.push_location_updated_title, "Bob"), app.text(R.id.top_alert_text_view));
    }

    @Test
    public void aPushThatNamesNoFriendOnlyTellsAndReloadsTheFriends() {
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        showFriends(2);
        friend("Cid", 48.85, 2.35, 15);

        FirebaseService.messages.setValue(new PushMessage(PushType.LOCATION_UPDATED, "-1", "Someone"));
        assertEquals(app.activity.getString(R.string.push_location_updated_title, "Someone"), app.text(R.id.top_alert_text_view));
        showFriends(3);
    }

    @Test
    public void withoutAnAnswerTheUpdateStopsAfterTwentySeconds() {
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        showFriends(2);
        tapFriend(1);
        app.click(R.id.bottom_sheet_user_update_image_view);
        waitFor(() -> !app.view(R.id.bottom_sheet_user_update_image_view).isClickable());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertTrue(app.view(R.id.bottom_sheet_user_update_image_view).isClickable());
        assertEquals(app.activity.getString(R.string.fragment_map_get_location_by_push_success, "Bob"),
                app.text(R.id.top_alert_text_view));
    }

    @Test
    public void updateForAFriendWhoHidesTheirLocationShowsFeatureUnavailable() {
        String bob = friend("Bob", 51.51, -0.10, 80);
        synchronized (app.server) {
            app.server.hidden.computeIfAbsent(bob, k -> new java.util.LinkedHashSet<>()).add(app.userId);
        }
        app.launch(R.id.fragment_map);
        showFriends(2);
        tapFriend(1);

        app.click(R.id.bottom_sheet_user_update_image_view);
        click(waitForDialog(FeatureUnavailableDialog.class), R.id.dialog_feature_is_not_available_okay_button);
        assertNull(dialog(FeatureUnavailableDialog.class));
        synchronized (app.server) {
            assertTrue(app.server.pushes.stream().noneMatch(p -> p.toId().equals(bob)));
        }
    }

    @Test
    public void theRouteGoesFromMyMarkerToTheFriend() {
        grantLocation();
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        fix(51.5, -0.12);
        showFriends(2);
        tapFriend(1);

        app.click(R.id.bottom_sheet_user_build_route_card_view);
        Intent route = nextActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("http://maps.google.com/maps?saddr=51.5,-0.12&daddr=51.51,-0.1", route.getDataString());
    }

    @Test
    public void historyStatisticsAndPlacesOpenForTheFriend() {
        String bob = friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        int[][] ways = {
                {R.id.bottom_sheet_user_history_card_view, R.id.fragment_location_history},
                {R.id.bottom_sheet_user_statistics_card_view, R.id.fragment_location_statistics},
                {0, R.id.fragment_add_places_to_user}};
        for (int[] way : ways) {
            showFriends(2);
            tapFriend(1);
            if (way[0] != 0) {
                app.click(way[0]);
            } else {
                ((ModelChipGroup<?>) app.view(R.id.bottom_sheet_user_places_chip_group)).getChildAt(0).performClick();
            }
            app.waitForDestination(way[1]);
            Bundle arguments = app.navigation().getCurrentBackStackEntry().getArguments();
            assertEquals(bob, ((model.User) arguments.getSerializable("BUNDLE_USER")).id);
            app.navigation().popBackStack();
            app.waitForDestination(R.id.fragment_map);
        }
    }

    @Test
    public void aFriendPassedInTheArgumentsIsFocusedOnce() {
        friend("Bob", 51.51, -0.10, 80);
        String cid = friend("Cid", 48.85, 2.35, 15);
        app.launch(R.id.fragment_map);
        app.click(R.id.bottom_nav_contacts);
        app.waitForDestination(R.id.fragment_contacts);

        Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_USER_ID", cid);
        app.navigation().navigate(R.id.fragment_map, arguments);
        app.waitForDestination(R.id.fragment_map);
        waitFor(() -> "Cid".equals(app.text(R.id.bottom_sheet_user_name_text_view)));
        assertEquals(new LatLng(48.85, 2.35), map().getCameraPosition().target);
        assertFalse(app.screen().requireArguments().containsKey("BUNDLE_USER_ID"));
    }

    // ---- my position

    @Test
    public void myPositionIsShownSentAndZoomedAround() {
        grantLocation();
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        fix(51.49, -0.13);
        assertEquals(new LatLng(51.49, -0.13), map().getCameraPosition().target);
        assertEquals(17f, map().getCameraPosition().zoom, 0f);
        waitFor(() -> {
            synchronized (app.server) {
                return Double.valueOf(51.49).equals(app.server.users.get(app.userId).latitude);
            }
        });

        app.click(R.id.fragment_map_zoom_in_card_view);
        assertEquals(18f, map().getCameraPosition().zoom, 0f);
        app.click(R.id.fragment_map_zoom_out_card_view);
        app.click(R.id.fragment_map_zoom_out_card_view);
        assertEquals(16f, map().getCameraPosition().zoom, 0f);

        showFriends(2);
        tapFriend(1);
        app.click(R.id.fragment_map_show_current_location_card_view);
        assertEquals(new LatLng(51.49, -0.13), map().getCameraPosition().target);
        assertEquals(17f, map().getCameraPosition().zoom, 0f);
    }

    @Test
    public void withoutPermissionTheDialogAsksForItAndThenMyPositionShows() {
        friend("Bob", 51.51, -0.10, 80);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        app.activity = controller.get();
        app.waitForDestination(R.id.fragment_map);
        LocationPermissionsDialog dialog = waitForDialog(LocationPermissionsDialog.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        grantLocation();
        click(dialog, R.id.dialog_location_permissions_q_first_allow_button);
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.dialog_location_permissions_q_second_card_view).getVisibility());
        click(dialog, R.id.dialog_location_permissions_q_second_allow_button);
        waitFor(() -> dialog(LocationPermissionsDialog.class) == null);

        // back from the system's permission window, the map starts following me
        controller.pause().resume();
        AppDriver.idle();
        fix(51.49, -0.13);
    }

    @Test
    public void gpsOffOpensTheDialogWhoseEnableGoesToTheSettings() {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);

        GpsDisabledDialog dialog = waitForDialog(GpsDisabledDialog.class);
        click(dialog, R.id.dialog_gps_disabled_enable_button);
        assertNull(dialog(GpsDisabledDialog.class));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextActivity().getAction());
    }

    @Test
    public void atNightTheMapIsDark() {
        RuntimeEnvironment.setQualifiers("+night");
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        showFriends(2);
        assertNotNull(map().style);
    }

    // ---- the alert at open

    private AlertDialogFragment alert(String type, String href) {
        friend("Bob", 51.51, -0.10, 80);
        app.server.addAlert(app.userId, "News", "Something new", href, type);
        app.launch(R.id.fragment_map);
        AlertDialogFragment alert = waitForDialog(AlertDialogFragment.class);
        assertEquals("News", text(alert.requireView(), R.id.dialog_alert_title_text_view));
        assertEquals("Something new", text(alert.requireView(), R.id.dialog_alert_body_text_view));
        return alert;
    }

    @Test
    public void aRateAlertOpensItsLinkOrCloses() {
        AlertDialogFragment alert = alert("RATE", "https://example.org/rate");
        assertTrue(alert.isCancelable());
        click(alert, R.id.dialog_alert_confirm_button);
        assertNull(dialog(AlertDialogFragment.class));
        assertEquals("https://example.org/rate", nextActivity().getDataString());

        app.server.addAlert(app.userId, "News", "Again", "https://example.org/rate", "RATE");
        app.launch(R.id.fragment_map);
        click(waitForDialog(AlertDialogFragment.class), R.id.dialog_alert_cancel_button);
        assertNull(dialog(AlertDialogFragment.class));
        assertNull(nextActivity());
    }

    @Test
    public void aLowSmileRatingWritesToSupportAndAHighOneOpensTheLink() {
        AlertDialogFragment alert = alert("SMILE_RATING", "https://example.org/store");
        assertEquals(View.VISIBLE, alert.requireView().findViewById(R.id.dialog_alert_rating_view).getVisibility());
        ((SmileRating) alert.requireView().findViewById(R.id.dialog_alert_rating_view)).setSelectedSmile(SmileRating.OKAY);
        click(alert, R.id.dialog_alert_confirm_button);
        Intent mail = nextActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.activity.getString(R.string.support_email), mail.getDataString());

        app.server.addAlert(app.userId, "News", "Again", "https://example.org/store", "SMILE_RATING");
        app.launch(R.id.fragment_map);
        AlertDialogFragment again = waitForDialog(AlertDialogFragment.class);
        ((SmileRating) again.requireView().findViewById(R.id.dialog_alert_rating_view)).setSelectedSmile(SmileRating.GOOD);
        click(again, R.id.dialog_alert_confirm_button);
        assertEquals("https://example.org/store", nextActivity().getDataString());
    }

    @Test
    public void anInfoAlertMustBeConfirmedAndIsFollowedUp() {
        AlertDialogFragment alert = alert("INFO", null);
        assertFalse(alert.isCancelable());
        assertEquals(View.GONE, alert.requireView().findViewById(R.id.dialog_alert_cancel_button).getVisibility());
        click(alert, R.id.dialog_alert_confirm_button);
        waitFor(() -> dialog(FollowUpDialog.class) != null);
        assertNull(dialog(AlertDialogFragment.class));
        assertNull(nextActivity());
    }

    @Test
    public void aConfirmAlertOpensItsLinkAndStays() {
        AlertDialogFragment alert = alert("CONFIRM", "https://example.org/terms");
        assertFalse(alert.isCancelable());
        click(alert, R.id.dialog_alert_confirm_button);
        assertEquals("https://example.org/terms", nextActivity().getDataString());
        assertNotNull(dialog(AlertDialogFragment.class));
    }

    // ---- bottom navigation

    @Test
    public void theBottomBarLeadsToContactsNotificationsAndProfileAndBack() {
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        // each screen's bar names its map element its own way
        int[][] ways = {
                {R.id.bottom_nav_contacts, R.id.fragment_contacts, R.id.item_map},
                {R.id.bottom_nav_notifications, R.id.fragment_notifications, R.id.bottom_nav_map},
                {R.id.bottom_nav_profile, R.id.fragment_profile, R.id.fragment_profile_map_nav_item}};
        for (int[] way : ways) {
            app.click(way[0]);
            app.waitForDestination(way[1]);
            app.click(way[2]);
            app.waitForDestination(R.id.fragment_map);
        }
    }

    // ---- leaving and coming back, slow answers

    @Test
    public void comingBackToTheMapKeepsItsMapAndShowsItsDialogsOnce() {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        friend("Bob", 51.51, -0.10, 80);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        app.activity = controller.get();
        app.waitForDestination(R.id.fragment_map);
        waitForDialog(GpsDisabledDialog.class);
        waitForDialog(LocationPermissionsDialog.class);
        showFriends(2);
        GoogleMap map = map();

        controller.pause().stop().restart().start().resume();
        AppDriver.idle();
        assertSame(map, map());
        // still one GPS and one permissions dialog
        assertEquals(2, app.screen().getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogFragment).count());
    }

    @Test
    public void theSheetsLookTheAddressUpOffTheMainThread() throws Exception {
        String bob = friend("Bob", 51.51, -0.10, 80);
        place("Home", 40.0, 10.0, bob);
        app.launch(R.id.fragment_map);
        showFriends(2);
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "1 Bank Street, London");
        Set<Thread> lookups = ConcurrentHashMap.newKeySet();
        List<Address> found = new ArrayList<>(List.of(address)) {
            @Override
            public List<Address> subList(int from, int to) {
                lookups.add(Thread.currentThread());
                return super.subList(from, to);
            }
        };
        for (int id : new int[] {R.id.fragment_map_user_bottom_sheet, R.id.fragment_map_place_bottom_sheet}) {
            Field geocoder = app.view(id).getClass().getDeclaredField("mGeocoder");
            geocoder.setAccessible(true);
            shadowOf((Geocoder) geocoder.get(app.view(id))).setFromLocation(found);
        }

        tapFriend(1);
        waitFor(() -> "1 Bank Street, London".equals(app.text(R.id.bottom_sheet_user_address_text_view)));
        showPlaces(2);
        row(R.id.fragment_map_places_recycler_view, 1).performClick();
        waitFor(() -> "1 Bank Street, London".equals(app.text(R.id.bottom_sheet_place_address_text_view)));
        assertFalse(lookups.isEmpty());
        assertFalse(lookups.contains(Looper.getMainLooper().getThread()));
    }

    /** Runs the main looper a task at a time until the condition holds, so that later tasks wait. */
    private static void stepUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Once a new map screen is up but its map has not loaded, taps refresh; the answer comes before the map. */
    private void refreshBeforeTheMapLoads(Fragment before) {
        stepUntil(() -> app.screen() != before && app.screen().isResumed());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            app.view(R.id.fragment_map_update_items_card_view).performClick();
        } finally {
            // undo only these two: TestServer's schedule handler stays
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        }
    }

    @Test
    public void refreshingBeforeTheMapHasLoadedShowsFriendsAndPlacesOnceItHas() {
        friend("Bob", 51.51, -0.10, 80);
        place("Home", 40.0, 10.0);
        app.launch(R.id.fragment_map);
        showFriends(2);

        Fragment first = app.screen();
        app.navigation().navigate(R.id.fragment_map);
        refreshBeforeTheMapLoads(first);
        waitFor(() -> markers().equals(Set.of(new LatLng(51.51, -0.10))));

        Fragment second = app.screen();
        app.navigation().navigate(R.id.fragment_map);
        stepUntil(() -> app.screen() != second && app.screen().isResumed());
        ((Spinner) app.view(R.id.fragment_map_displayed_items_spinner)).setSelection(1, false);
        refreshBeforeTheMapLoads(second);
        AppDriver.idle();
        assertEquals(2, strip(R.id.fragment_map_places_recycler_view).getItemCount());
    }

    @Test
    public void aRouteAskedForBeforeMyPositionIsFoundAgainDoesNothing() {
        grantLocation();
        friend("Bob", 51.51, -0.10, 80);
        app.launch(R.id.fragment_map);
        fix(51.5, -0.12);
        showFriends(2);
        app.click(R.id.bottom_nav_contacts);
        app.waitForDestination(R.id.fragment_contacts);

        Fragment contacts = app.screen();
        app.navigation().popBackStack();
        refreshBeforeTheMapLoads(contacts);
        tapFriend(1);
        app.click(R.id.bottom_sheet_user_build_route_card_view);
        assertNull(nextActivity());
    }
}
