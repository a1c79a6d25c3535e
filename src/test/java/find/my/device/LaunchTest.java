package find.my.device;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui.main.MainActivity;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in launch: the ads start, the push token goes to the server and the map opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppServer server;
    private String[] account;

    @Before
    public void setUp() {
        server = TestServer.start();
        account = server.register("Bob", "bob" + System.nanoTime() + "@example.org", "secret1");
    }

    private NavController launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @Test
    public void firstSignedInLaunchSavesThePositionAndNameThenOpensTheMap() {
        server.setPosition(account[0], 51.5, -0.12, 80, 5.0, 0.0, System.currentTimeMillis());
        SavedData.setProfileId(account[0]);
        SavedData.setSign(account[1]);

        NavController navigation = launch();
        waitFor(() -> navigation.getCurrentDestination().getId() == R.id.fragment_map);

        assertEquals(new LatLng(51.5, -0.12), SavedData.getLastPosition());
        assertEquals("Bob", SavedData.getProfileName());
        waitFor(() -> FirebaseMessaging.token.equals(server.pushTokens.get(account[0])));
        assertTrue(MobileAdsSettingManager.getInstance().initialized);

        // a second launch finds the ads initialised and a position stored
        NavController again = launch();
        waitFor(() -> again.getCurrentDestination().getId() == R.id.fragment_map);
    }

    @Test
    public void aStoredIdWithoutSignIsTransferred() {
        SavedData.setProfileId(account[0]);
        SavedData.setLastPosition(1, 2);

        NavController navigation = launch();
        waitFor(() -> navigation.getCurrentDestination().getId() == R.id.fragment_map);
        assertNotEquals(account[1], SavedData.getSign());
        assertEquals(server.users.get(account[0]).sign, SavedData.getSign());
    }

    @Test
    public void aFailedTransferGoesToTheIntro() {
        SavedData.setProfileId("no-such-user");

        NavController navigation = launch();
        waitFor(() -> navigation.getCurrentDestination().getId() == R.id.fragment_privacy_policy_step);
    }
}
