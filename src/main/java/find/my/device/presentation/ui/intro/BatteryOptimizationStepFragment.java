/*
 * Intro step that asks the user to exempt the app from battery optimization and then moves on. The
 * allow button checks PowerManager and, if the app is not yet exempt, opens the system exemption
 * request; whatever the user answers, the result leads into completeIntro. The later button calls
 * completeIntro directly. completeIntro sends devices whose manufacturer contains samsung to an
 * extra Samsung battery step, and every other device to the auth screen after recording
 * intro_completed.
 */
package find.my.device.presentation.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;

import app.analytics.AnalyticsUtil;

public class BatteryOptimizationStepFragment extends BaseFragment {

    public static final String TAG = BatteryOptimizationStepFragment.class.getName();

    private View mView;
    private PermissionPreview mPermissionPreview;
    private ImageView mBackImageView;
    private Button mAllowButton;
    private Button mLaterButton;

    /**
     * Example: a Build.MANUFACTURER of "Samsung" lowercases to "samsung" and goes to the Samsung
     * step without the intro_completed event, while "Google" goes to auth and records the event.
     */
    private void completeIntro() {
        NavController navController = getNavigation();

        String manufacturer = Build.MANUFACTURER;

        if (manufacturer.toLowerCase().contains("samsung")) {
            navController.navigate(
                    R.id.action_fragment_battery_optimization_step_to_fragment_samsung_battery_step,
                    null,
                    null
            );
        } else {
            AnalyticsUtil.trackEvent("intro_completed");
            navController.navigate(
                    R.id.action_fragment_battery_optimization_step_to_fragment_auth,
                    null,
                    null
            );
        }
    }

    /**
     * Works only on API 23 (M) and above, where isIgnoringBatteryOptimizations exists. On older
     * versions, or when the app is already exempt, nothing happens and the user stays here until
     * they press later or back.
     */
    private void checkBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getContext().getPackageName();
            PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(getContext().getPackageName())) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The request action needs the app's own package as a package: URI so the system
                // knows which app to exempt.
                intent.setData(Uri.parse("package:" + packageName));
                // startForResult comes from BaseFragment, and its LiveData is observed with the
                // view lifecycle so the callback stops once the view is destroyed.
                startForResult(intent).observe(
                        getViewLifecycleOwner(),
                        this::handleBatteryPermissionResult
                );
            }
        }
    }

    /**
     * The ActivityResult is not read, so the intro continues whether the exemption was granted or
     * refused.
     */
    private void handleBatteryPermissionResult(ActivityResult result) {
        completeIntro();
    }

    private void handleBackClick(View view) {
        getNavigation().popBackStack();
    }

    private void handleAllowBatteryClick(View view) {
        checkBatteryOptimization();
    }

    private void handleCompleteIntroClick(View view) {
        completeIntro();
    }

    private void initViews() {
        // The preview stays invisible until fill gives it an icon and texts.
        mPermissionPreview = mView.findViewById(R.id.fragment_battery_optimization_step_permission_preview);
        mPermissionPreview.fill(
                R.drawable.ic_battery_high,
                R.string.fragment_battery_optimization_step_permission_title,
                R.string.fragment_battery_optimization_step_permission_accent,
                R.string.fragment_battery_optimization_step_permission_secondary
        );
        mBackImageView = mView.findViewById(R.id.fragment_battery_optimization_step_back_image_view);
        mBackImageView.setOnClickListener(this::handleBackClick);
        mAllowButton = mView.findViewById(R.id.fragment_battery_optimization_step_allow_button);
        mAllowButton.setOnClickListener(this::handleAllowBatteryClick);
        mLaterButton = mView.findViewById(R.id.fragment_battery_optimization_step_later_button);
        mLaterButton.setOnClickListener(this::handleCompleteIntroClick);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_battery_optimization_step, container, false);
        initViews();
        return mView;

    }

    // Handlers under the names the click dispatchers call them by
    public static void onBackClick(BatteryOptimizationStepFragment f, View v) { f.handleBackClick(v); }
    public static void onAllowBatteryClick(BatteryOptimizationStepFragment f, View v) { f.handleAllowBatteryClick(v); }
    public static void onCompleteIntroClick(BatteryOptimizationStepFragment f, View v) { f.handleCompleteIntroClick(v); }
}
