/*
 * Shows a device-specific battery step with back, add and later actions. Add tries up to three
 * explicit battery-settings screens in turn. It calls completeIntro as soon as one starts, or
 * after the last one also fails to start. Later calls completeIntro directly, which logs intro
 * completion and navigates to the auth screen.
 */
package find.my.device.presentation.ui.intro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;

import app.analytics.AnalyticsUtil;

public class SamsungBatteryStepFragment extends BaseFragment {

    public static final String TAG = SamsungBatteryStepFragment.class.getName();

    private View mView;

    private ImageView mBackImageView;
    private Button mAddButton;
    private Button mLaterButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_samsung_battery_step, container, false);
        initViews();
        return mView;
    }

    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_samsung_battery_step_back_image_view);
        // The back arrow only pops the navigation back stack; it does not complete the intro.
        mBackImageView.setOnClickListener(view -> navigateBack(view));

        mAddButton = mView.findViewById(R.id.fragment_samsung_battery_step_add_button);
        mAddButton.setOnClickListener(view -> openBatterySettings(view));

        mLaterButton = mView.findViewById(R.id.fragment_samsung_battery_step_later_button);
        mLaterButton.setOnClickListener(view -> skipBatterySettings(view));
    }

    private void navigateBack(View view) {
        getNavigation().popBackStack();
    }

    private void openBatterySettings(View view) {
        checkSamsungBatteryOptimization();
    }
    private void completeIntro() {
        AnalyticsUtil.trackEvent("intro_completed");
        getNavigation().navigate(R.id.action_fragment_samsung_battery_step_to_fragment_auth, null, null);
    }
    private void checkSamsungBatteryOptimization() {
        // Пробуем по очереди известные экраны батареи Samsung
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // This is the first of three explicit component targets. startActivity throws
        // ActivityNotFoundException when the component is absent, which moves on to the next
        // target.
        intent.setClassName("com.samsung.android.lool",
                "com.samsung.android.sm.ui.battery.BatteryActivity");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only ActivityNotFoundException moves on to the next target. Any other exception from
        // startActivity leaves this method without completing the intro.
        try {
            startActivity(intent);
            // completeIntro runs only if startActivity returned without throwing.
            completeIntro();
        } catch (ActivityNotFoundException e) {
            // The second target is the same activity class under a different package name.
            Intent old = new Intent(Intent.ACTION_MAIN);
            old.setClassName("com.samsung.android.sm",
                    "com.samsung.android.sm.ui.battery.BatteryActivity");
            old.addCategory(Intent.CATEGORY_LAUNCHER);
            old.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                startActivity(old);
                completeIntro();
            } catch (ActivityNotFoundException ex) {
                // The third target is the first package with a different activity class path.
                Intent old2 = new Intent(Intent.ACTION_MAIN);
                old2.setClassName("com.samsung.android.lool",
                        "com.samsung.android.sm.battery.ui.BatteryActivity");
                old2.addCategory(Intent.CATEGORY_LAUNCHER);
                old2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(old2);
                } catch (ActivityNotFoundException exd) {
                    exd.printStackTrace();
                }
                finally {
                    // The finally block completes the intro whether the third start succeeds or
                    // throws ActivityNotFoundException. A device with none of the three screens
                    // still leaves this step.
                    completeIntro();
                }
            }
        }
    }

    private void skipBatterySettings(View view) {
        completeIntro();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    // Handlers under the names the click dispatchers call them by
    public static void onAddClicked(SamsungBatteryStepFragment f, View v) { f.openBatterySettings(v); }
    /**
     * These static forwarders call the private handlers on the given fragment instance.
     */
    public static void onLaterClicked(SamsungBatteryStepFragment f, View v) { f.skipBatterySettings(v); }
    public static void onBackClicked(SamsungBatteryStepFragment f, View v) { f.navigateBack(v); }
}
