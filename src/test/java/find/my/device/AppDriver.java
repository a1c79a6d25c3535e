package find.my.device;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;

import appserver.AppServer;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.android.firebase.FirebaseService;
import find.my.device.presentation.ui.main.MainActivity;

import static find.my.device.Waiter.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would: signs a user in on the server replacement, launches
 * MainActivity, clicks, types and waits for the screens.
 */
public final class AppDriver {

    public final AppServer server = TestServer.start();

    public AppDriver() {
        // a fresh process: no screen of an earlier test listens to the pushes
        FirebaseService.messages = new MutableLiveData<>();
    }
    public MainActivity activity;
    public String userId;
    public String sign;

    /** Registers a user on the server and stores the sign-in as the app keeps it. */
    public AppDriver signIn(String name, String login, String password) {
        String[] account = server.register(name, login, password);
        userId = account[0];
        sign = account[1];
        SavedData.setProfileId(userId);
        SavedData.setSign(sign);
        SavedData.setLastPosition(51.5, -0.12);
        return this;
    }

    /** Launches the app and waits until it shows the destination. */
    public AppDriver launch(int destinationId) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDestination(destinationId);
        return this;
    }

    public NavController navigation() {
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    public Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public void waitForDestination(int destinationId) {
        waitFor(() -> navigation().getCurrentDestination() != null
                && navigation().getCurrentDestination().getId() == destinationId);
    }

    public <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    public void click(int id) {
        view(id).performClick();
        idle();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
