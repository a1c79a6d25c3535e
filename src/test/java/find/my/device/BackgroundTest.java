package find.my.device;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.internal.location.CircleGeofence;
import com.google.android.gms.location.GeofencingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.data.Resource;
import appserver.State;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.android.location_services.LocalLocationService;
import find.my.device.presentation.android.receivers.GeofenceReceiver;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What runs without a screen: the push token and pushes, the location service, the periodic
 * work and the places' geofences.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppDriver driver;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // WorkManager is one per process and outlives a test's application: forget it, so that
        // this test's launch starts one on its own application.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        driver = new AppDriver().signIn("Ann", "ann" + System.nanoTime() + "@example.org", "secret1");
    }

    /** Hands an intent to the messaging service the manifest declares, as the push delivery does. */
    private void deliver(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertNotNull("no messaging service", info);
        Class<? extends android.app.Service> service =
                Class.forName(info.serviceInfo.name).asSubclass(android.app.Service.class);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    private Intent push(String type) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type);
    }

    /** Location permission granted and a GPS fix known to Android's location service. */
    private Location givenFix(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(12f);
        fix.setSpeed(3f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return fix;
    }

    private State.User me() {
        return driver.server.users.get(driver.userId);
    }

    private void waitForPosition(double latitude, double longitude) {
        waitFor(() -> me().latitude != null && me().latitude == latitude && me().longitude == longitude);
    }

    @Test
    public void aNewPushTokenGoesToTheServer() throws Exception {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));

        waitFor(() -> "token-2".equals(driver.server.pushTokens.get(driver.userId)));
    }

    @Test
    public void aLocationRequestIsAnsweredWithTheCurrentFix() throws Exception {
        givenFix(48.85, 2.35);

        deliver(push("LOCATION_REQUESTED").putExtra("userId", "7"));

        waitForPosition(48.85, 2.35);
        assertEquals(12.0, me().accuracy, 0.01);
        assertEquals(3.0, me().speed, 0.01);
        assertEquals(Integer.valueOf(1), me().accessMode); // fine location, no background
    }

    @Test
    public void aLocationUpdatedPushReachesTheMap() throws Exception {
        String[] bob = driver.server.register("Bob", "bob" + System.nanoTime() + "@example.org", "secret1");
        driver.server.befriend(driver.userId, bob[0]);
        driver.server.setPosition(bob[0], 40.0, 10.0, 50, 5.0, 0.0, System.currentTimeMillis());
        driver.launch(R.id.fragment_map);
        // Bob's row in the friends bar (0 is "add"), then "update" on his sheet asks his phone
        RecyclerView friends = driver.view(R.id.fragment_map_friends_recycler_view);
        waitFor(() -> friends.findViewHolderForAdapterPosition(1) != null);
        friends.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.click(R.id.bottom_sheet_user_update_image_view);
        waitFor(() -> driver.server.pushes.stream().anyMatch(p -> p.toId().equals(bob[0])));

        deliver(push("LOCATION_UPDATED").putExtra("userId", bob[0]));

        waitFor(() -> driver.view(R.id.top_alert_text_view) != null
                && driver.text(R.id.top_alert_text_view).equals("Bob has updated their location"));

        // a push without a user id carries the name: shown as it comes
        deliver(push("LOCATION_UPDATED").putExtra("userName", "Carol"));
        waitFor(() -> driver.text(R.id.top_alert_text_view).equals("Carol has updated their location"));
    }

    @Test
    public void theScheduledWorkSendsThePosition() {
        givenFix(41.9, 12.5);

        driver.launch(R.id.fragment_map);

        waitForPosition(41.9, 12.5);
    }

    @Test
    public void theLocationServicePostsAndSendsEachFix() {
        Location fix = givenFix(52.52, 13.4);
        LocalLocationService service =
                Robolectric.buildService(LocalLocationService.class).create().startCommand(0, 1).get();
        waitForPosition(52.52, 13.4); // the last known fix, at once
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        fix.setLatitude(52.53);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        waitForPosition(52.53, 13.4);
        Resource<Location> posted = LocalLocationService.locationData.getValue();
        assertEquals(52.53, posted.data.getLatitude(), 1e-9);
    }

    @Test
    public void aUserWithTwoPlacesRegistersTwoGeofences() {
        SavedData.resetProfile();
        SavedData.setProfileId(driver.userId);
        SavedData.setSign(driver.sign);
        place("p-home", 50, 55.75, 37.61);
        place("p-work", 200, 55.76, 37.64);
        GeofencingClient.clearRegistrations();

        driver.launch(R.id.fragment_map);

        waitFor(() -> !GeofencingClient.registrations().isEmpty());
        List<GeofencingClient.Registration> registrations = GeofencingClient.registrations();
        assertEquals(1, registrations.size());
        List<CircleGeofence> geofences = registrations.get(0).request.geofences;
        assertEquals(2, geofences.size());
        assertEquals("p-home", geofences.get(0).requestId);
        assertEquals(50f, geofences.get(0).radius, 0f);
        assertEquals(200f, geofences.get(1).radius, 0f);
        assertEquals(3, geofences.get(1).transitions); // enter | exit
    }

    private void place(String id, int radius, double latitude, double longitude) {
        State.Place place = new State.Place();
        place.id = id;
        place.ownerId = driver.userId;
        place.title = id;
        place.radius = radius;
        place.latitude = latitude;
        place.longitude = longitude;
        driver.server.places.put(id, place);
    }

    @Test
    public void enteringAPlaceSendsThePosition() {
        givenFix(59.33, 18.06);

        app.sendBroadcast(new Intent(app, GeofenceReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", 1));

        waitForPosition(59.33, 18.06);
    }
}
