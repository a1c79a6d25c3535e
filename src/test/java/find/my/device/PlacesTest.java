package find.my.device;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import app.ads.core.ServiceLocator;
import app.data.Resource;
import appserver.AppServer;
import appserver.State;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;
import model.User;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Places: add and edit one, follow and unfollow it for a friend, the list of my places.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    private static final String OFFICE = "https://cdn.example/_default_icons/Office@3x.png";

    private final AppDriver app = new AppDriver();
    private AppServer server;

    @Before
    public void setUp() {
        server = app.server;
        app.signIn("Ann", "ann" + System.nanoTime() + "@example.org", "secret1");
    }

    // ---- AddEditPlaceFragment

    @Test
    public void addAPlaceWithADraggedMarkerARadiusAndAnIcon() {
        openMyPlaces();
        waitFor(() -> app.view(R.id.fragment_profile_places_empty_place_list_layout).getVisibility() == View.VISIBLE);
        app.click(R.id.fragment_profile_places_empty_list_add_a_place_button);
        app.waitForDestination(R.id.fragment_add_edit_place);
        waitFor(() -> map() != null && !map().getMarkers().isEmpty());

        assertEquals("New place", app.text(R.id.fragment_add_edit_place_title_text_view));
        assertEquals("Radius: 800 m", app.text(R.id.fragment_add_edit_place_radius_current_text_view));
        assertEquals(new LatLng(51.5, -0.12), map().getMarkers().get(0).getPosition());
        map().dragMarker(map().getMarkers().get(0), new LatLng(-33.9, 18.4));
        assertEquals(new LatLng(-33.9, 18.4), map().getCircles().get(0).getCenter());
        seekBar().setProgress(700);
        assertEquals(1100, map().getCircles().get(0).getRadius(), 0);
        clickIcon(2); // the add button, then Home, Office, School, Places
        app.type(R.id.fragment_add_edit_place_name_edit_text, "Work");
        app.click(R.id.fragment_add_edit_place_confirm_button);

        app.waitForDestination(R.id.fragment_profile_places);
        State.Place place = onlyPlace();
        assertEquals("Work", place.title);
        assertEquals(OFFICE, place.iconUrl);
        assertEquals(-33.9, place.latitude, 0);
        assertEquals(18.4, place.longitude, 0);
        assertEquals(1100, place.radius);
        assertEquals("Place created", alert());
        waitFor(() -> list().getChildCount() == 2);
        assertEquals("Work", ((TextView) list().getChildAt(1).findViewById(R.id.item_place_name_text_view)).getText().toString());
    }

    @Test
    public void theRadiusRunsFrom400To2000AndAnEmptyNameIsRefused() {
        openAddPlace();
        seekBar().setProgress(0);
        assertEquals("Radius: 400 m", app.text(R.id.fragment_add_edit_place_radius_current_text_view));
        seekBar().setProgress(5000);
        assertEquals("Radius: 2000 m", app.text(R.id.fragment_add_edit_place_radius_current_text_view));
        assertEquals(2000, map().getCircles().get(0).getRadius(), 0);

        app.click(R.id.fragment_add_edit_place_confirm_button);
        assertEquals("Enter a name for the place", alert());
        app.idle();
        assertTrue(server.places.values().stream().noneMatch(p -> p.ownerId.equals(app.userId)));
        assertEquals(R.id.fragment_add_edit_place, app.navigation().getCurrentDestination().getId());
    }

    @Test
    public void aCameraIconIsUploadedFirstAndUsed() {
        openAddPlace();
        grant(Manifest.permission.CAMERA);
        clickIcon(0);
        clickInDialog(R.id.dialog_choose_photo_camera_button);
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, data);
        waitFor(() -> iconImage(1).getDrawable() instanceof BitmapDrawable);
        app.type(R.id.fragment_add_edit_place_name_edit_text, "Gym");
        app.click(R.id.fragment_add_edit_place_confirm_button);

        app.waitForDestination(R.id.fragment_profile_places);
        String url = onlyPlace().iconUrl;
        assertTrue(url, url.startsWith(server.hostUrl() + "/files/"));
        assertTrue(server.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aPlaceAddedForAFriendIsFollowedByThemAndTheMapShowsThem() {
        User friend = friend();
        openPlacesOf(friend);
        waitFor(() -> chips().getChildCount() == 1);
        chips().getChildAt(0).performClick(); // the header "+"
        app.waitForDestination(R.id.fragment_add_edit_place);
        waitFor(() -> map() != null && !map().getMarkers().isEmpty());
        app.type(R.id.fragment_add_edit_place_name_edit_text, "School");
        app.click(R.id.fragment_add_edit_place_confirm_button);

        app.waitForDestination(R.id.fragment_map);
        assertEquals(friend.id, app.navigation().getCurrentBackStackEntry().getArguments().getString("BUNDLE_USER_ID"));
        assertEquals(List.of(friend.id), List.copyOf(onlyPlace().followers));
    }

    @Test
    public void editingAPlaceFillsTheFormAndSavesItWithAGalleryIcon() {
        State.Place place = place("Home", -22.9, -43.2, 900);
        server.uploads.put("home.png", png());
        place.iconUrl = server.hostUrl() + "/files/home.png";
        openMyPlaces();
        waitFor(() -> list().getChildCount() == 2);
        list().getChildAt(1).performClick();
        app.waitForDestination(R.id.fragment_add_edit_place);
        waitFor(() -> map() != null && !map().getMarkers().isEmpty());

        assertEquals("Home", app.text(R.id.fragment_add_edit_place_title_text_view));
        assertEquals("Save", app.text(R.id.fragment_add_edit_place_confirm_button));
        assertEquals("Home", app.text(R.id.fragment_add_edit_place_name_edit_text));
        assertEquals("Radius: 900 m", app.text(R.id.fragment_add_edit_place_radius_current_text_view));
        assertEquals(new LatLng(-22.9, -43.2), map().getMarkers().get(0).getPosition());
        waitFor(() -> iconImage(1).getDrawable() instanceof BitmapDrawable);

        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri picked = Uri.parse("content://media/picked.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        clickIcon(0);
        clickInDialog(R.id.dialog_choose_photo_gallery_button);
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(picked));
        app.idle();
        app.type(R.id.fragment_add_edit_place_name_edit_text, "Beach house");
        app.click(R.id.fragment_add_edit_place_confirm_button);

        app.waitForDestination(R.id.fragment_profile_places);
        assertEquals("Beach house", place.title);
        assertEquals(900, place.radius);
        assertEquals(-43.2, place.longitude, 0);
        assertTrue(place.iconUrl, place.iconUrl.startsWith(server.hostUrl() + "/files/"));
        assertEquals("Place saved", alert());
    }

    @Test
    public void savingAPlaceThatIsGoneShowsTheServersMessageAndStays() {
        State.Place place = place("Home", 10, 20, 400);
        openMyPlaces();
        waitFor(() -> list().getChildCount() == 2);
        list().getChildAt(1).performClick();
        app.waitForDestination(R.id.fragment_add_edit_place);
        waitFor(() -> map() != null && !map().getMarkers().isEmpty());
        server.places.remove(place.id);

        app.click(R.id.fragment_add_edit_place_confirm_button);
        waitFor(() -> "place not found".equals(alert()));
        assertEquals(R.id.fragment_add_edit_place, app.navigation().getCurrentDestination().getId());
    }

    // ---- AddPlacesToUserFragment

    @Test
    public void myPlacesAreCheckedWhereTheFriendFollowsAndTogglingFollowsOrUnfollows() {
        User bob = friend();
        State.Place home = place("Home", 40.4, -3.7, 500);
        State.Place work = place("Work", -34.6, -58.4, 1500);
        home.followers.add(bob.id);
        openPlacesOf(reload(bob.id));
        waitFor(() -> chips().getChildCount() == 3);

        assertEquals("Places of Bob", app.text(R.id.fragment_add_places_to_user_title_text_view));
        Chip homeChip = (Chip) chips().getChildAt(1);
        Chip workChip = (Chip) chips().getChildAt(2);
        assertEquals("Home", homeChip.getText().toString());
        assertTrue(homeChip.isChecked());
        assertFalse(workChip.isChecked());
        assertEquals(2, placesMap().getCircles().size());
        assertEquals(1500, placesMap().getCircles().get(1).getRadius(), 0);

        workChip.performClick();
        waitFor(() -> "Bob was added to the place".equals(alert()));
        assertEquals(List.of(bob.id), List.copyOf(work.followers));
        homeChip = (Chip) chips().getChildAt(1);
        homeChip.performClick();
        waitFor(() -> "Bob was removed from the place".equals(alert()));
        assertTrue(home.followers.isEmpty());
    }

    @Test
    public void placesThatCannotLoadLeaveTheFriendsPlacesScreen() {
        User bob = friend();
        SavedData.setSign("not-the-sign");
        openPlacesOf(bob);
        app.waitForDestination(R.id.fragment_map);
        assertEquals("HTTP 403 Forbidden", alert());
    }

    // ---- ProfilePlacesFragment

    @Test
    public void aSwipedPlaceIsDeletedOnlyWhenConfirmed() {
        State.Place home = place("Home", 48.85, 2.35, 400);
        openMyPlaces();
        waitFor(() -> list().getChildCount() == 2);

        swipe(1);
        clickInDialog(R.id.dialog_delete_place_cancel_button);
        assertTrue(server.places.containsKey(home.id));
        assertEquals(2, list().getAdapter().getItemCount());

        swipe(1);
        assertEquals("Delete the place \"Home\"?",
                ((TextView) inDialog(R.id.dialog_delete_place_description_text_view)).getText().toString());
        clickInDialog(R.id.dialog_delete_place_delete_button);
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertFalse(server.places.containsKey(home.id));
    }

    // ---- helpers

    private void openMyPlaces() {
        app.launch(R.id.fragment_map);
        app.navigation().navigate(R.id.fragment_profile_places);
        app.waitForDestination(R.id.fragment_profile_places);
    }

    private void openAddPlace() {
        openMyPlaces();
        waitFor(() -> app.view(R.id.fragment_profile_places_empty_list_add_a_place_button).isShown());
        app.click(R.id.fragment_profile_places_empty_list_add_a_place_button);
        app.waitForDestination(R.id.fragment_add_edit_place);
        waitFor(() -> map() != null && !map().getMarkers().isEmpty());
    }

    /** The friend's places screen, opened from the map the way the friend's sheet does. */
    private void openPlacesOf(User friend) {
        app.launch(R.id.fragment_map);
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_USER", friend);
        app.navigation().navigate(R.id.action_fragment_map_to_fragment_add_places_to_user, args);
        app.waitForDestination(R.id.fragment_add_places_to_user);
    }

    /** Bob, a friend of Ann's, as the app loads its friends. */
    private User friend() {
        String[] bob = server.register("Bob", "bob" + System.nanoTime() + "@example.org", "secret1");
        server.befriend(app.userId, bob[0]);
        return reload(bob[0]);
    }

    private User reload(String userId) {
        MutableLiveData<Resource<List<User>>> friends = ServiceLocator.getInstance().getUserRepository().getFriends();
        waitFor(() -> friends.getValue() != null && friends.getValue().status == 2);
        return friends.getValue().data.stream().filter(u -> u.id.equals(userId)).findFirst().get();
    }

    private State.Place place(String title, double latitude, double longitude, int radius) {
        State.Place place = new State.Place();
        place.id = "place" + System.nanoTime();
        place.ownerId = app.userId;
        place.title = title;
        place.latitude = latitude;
        place.longitude = longitude;
        place.radius = radius;
        server.places.put(place.id, place);
        return place;
    }

    private State.Place onlyPlace() {
        List<State.Place> mine = server.places.values().stream().filter(p -> p.ownerId.equals(app.userId)).toList();
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    private static void grant(String permission) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private GoogleMap map() {
        for (Fragment f : app.screen().getChildFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) return ((SupportMapFragment) f).getMap();
        }
        return null;
    }

    private GoogleMap placesMap() {
        for (Fragment f : app.screen().getChildFragmentManager().getFragments()) {
            if (f instanceof SupportMapFragment) {
                return ((SupportMapFragment) f).getMap();
            }
        }
        return null;
    }

    private SeekBar seekBar() {
        return app.view(R.id.fragment_add_edit_place_radius_seek_bar);
    }

    private void clickIcon(int position) {
        RecyclerView icons = app.view(R.id.fragment_add_edit_place_icons_recycler_view);
        icons.getChildAt(position).performClick();
        app.idle();
    }

    /** The round image of the icon strip's item (0 is the add button). */
    private ImageView iconImage(int position) {
        RecyclerView icons = app.view(R.id.fragment_add_edit_place_icons_recycler_view);
        return icons.getChildAt(position).findViewById(R.id.item_place_icon_background_image_view);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private ModelChipGroup<?> chips() {
        return app.view(R.id.fragment_add_places_to_user_places_chip_group);
    }

    private RecyclerView list() {
        return app.view(R.id.fragment_profile_places_recycler_view);
    }

    private String alert() {
        return app.view(R.id.top_alert_text_view) == null ? null : app.text(R.id.top_alert_text_view);
    }

    private View inDialog(int id) {
        for (Fragment f : app.screen().getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private void clickInDialog(int id) {
        inDialog(id).performClick();
        app.idle();
    }

    /** A finger swipes the row across the list. */
    private void swipe(int position) {
        View row = list().getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float width = list().getWidth();
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.1f, y, 0));
        for (int i = 1; i <= 10; i++) {
            list().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, width * (0.1f + 0.08f * i), y, 0));
        }
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, width * 0.9f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.idle();
    }

    @Test
    public void anIconThatLoadsLateDoesNotReplaceTheAddedPhoto() {
        State.Place place = place("Home", 10, 20, 400);
        place.iconUrl = server.hostUrl() + "/files/late.png"; // not on the server yet
        openMyPlaces();
        waitFor(() -> list().getChildCount() == 2);
        list().getChildAt(1).performClick();
        app.waitForDestination(R.id.fragment_add_edit_place);
        waitFor(() -> map() != null && !map().getMarkers().isEmpty());
        grant(Manifest.permission.CAMERA);
        clickIcon(0);
        clickInDialog(R.id.dialog_choose_photo_camera_button);
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        synchronized (server) { // the icon's file comes while the user taps it and adds the photo
            server.uploads.put("late.png", png());
            clickIcon(1);
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).getNextStartedActivityForResult().intent,
                    android.app.Activity.RESULT_OK, photo);
            waitFor(() -> iconImage(1).getDrawable() instanceof BitmapDrawable);
        }
        waitFor(() -> iconImage(2).getDrawable() instanceof BitmapDrawable);
        app.click(R.id.fragment_add_edit_place_confirm_button);

        app.waitForDestination(R.id.fragment_profile_places);
        byte[] saved = server.uploads.get(place.iconUrl.substring(place.iconUrl.lastIndexOf('/') + 1));
        assertEquals(8, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
    }
}
