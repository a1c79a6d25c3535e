package find.my.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import find.my.device.presentation.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user goes from the launch screen through the intro steps.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private MainActivity activity;
    private NavController navigation;

    @Before
    public void launch() {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        navigation = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int destination() {
        return navigation.getCurrentDestination().getId();
    }

    private void acceptPrivacyPolicy() {
        ((CheckBox) activity.findViewById(R.id.fragment_privacy_policy_step_check_box)).setChecked(true);
        click(R.id.fragment_privacy_policy_step_continue_button);
    }

    @Test
    public void newUserLandsOnThePrivacyStepWhoseContinueNeedsTheCheckBox() {
        assertEquals(R.id.fragment_privacy_policy_step, destination());
        Button continueButton = activity.findViewById(R.id.fragment_privacy_policy_step_continue_button);
        assertFalse(continueButton.isEnabled());
        CheckBox checkBox = activity.findViewById(R.id.fragment_privacy_policy_step_check_box);
        checkBox.setChecked(true);
        assertTrue(continueButton.isEnabled());
        checkBox.setChecked(false);
        assertFalse(continueButton.isEnabled());

        checkBox.setChecked(true);
        click(R.id.fragment_privacy_policy_step_continue_button);
        assertEquals(R.id.fragment_location_foreground_step, destination());
        TextView title = activity.findViewById(R.id.view_permission_preview_title_text_view);
        assertEquals(activity.getString(R.string.fragment_location_foreground_step_permission_title), title.getText().toString());
    }

    @Test
    public void grantedLocationLeadsThroughBothLocationSteps() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        acceptPrivacyPolicy();
        click(R.id.fragment_location_foreground_step_permissions_allow_button);
        assertEquals(R.id.fragment_location_background_step, destination());
        click(R.id.fragment_location_background_step_permissions_allow_button);
        assertEquals(R.id.fragment_battery_optimization_step, destination());
    }

    @Test
    public void deniedLocationStillLeadsOn() {
        acceptPrivacyPolicy();
        click(R.id.fragment_location_foreground_step_permissions_allow_button);
        ShadowActivity.PermissionsRequest request = shadowOf((Activity) activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        assertEquals(R.id.fragment_location_background_step, destination());
    }

    @Test
    public void laterSkipsEachStepAndBackReturns() {
        acceptPrivacyPolicy();
        click(R.id.fragment_location_foreground_step_later_button);
        assertEquals(R.id.fragment_location_background_step, destination());
        click(R.id.fragment_location_background_step_back_image_view);
        assertEquals(R.id.fragment_location_foreground_step, destination());
        click(R.id.fragment_location_foreground_step_later_button);
        click(R.id.fragment_location_background_step_later_button);
        assertEquals(R.id.fragment_battery_optimization_step, destination());
        View preview = activity.findViewById(R.id.view_permission_preview_root);
        assertEquals(View.VISIBLE, preview.getVisibility());
    }
}
