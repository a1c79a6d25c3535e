/*
 * Intro step that asks for background location permission. The allow button requests
 * ACCESS_BACKGROUND_LOCATION through BaseFragment.checkPermissions and, once that LiveData emits,
 * moves to the battery optimization step. The later button goes there directly, and back pops the
 * stack. The emitted permission list is never inspected, so the flow moves on whatever the user
 * chose.
 */
package find.my.device.presentation.ui.intro;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;

import java.util.List;

public class LocationBackgroundStepFragment extends BaseFragment {

    public static final String TAG = LocationStepFragment.class.getName();

    private View mView;
    private PermissionPreview mPermissionPreview;
    private ImageView mBackImageView;
    private Button mAllowButton;
    private Button mLaterButton;

    /**
     * The list is ignored, so this navigation is identical to handleLaterClick.
     */
    private void handleLocationPermissionResult(List<String> result) {
        getNavigation().navigate(
                R.id.action_fragment_location_background_step_to_fragment_battery_optimization_step,
                null,
                null
        );
    }

    private void handleLaterClick(View view) {
        getNavigation().navigate(
                R.id.action_fragment_location_background_step_to_fragment_battery_optimization_step,
                null,
                null
        );
    }

    private void handleBackClick(View view) {
        getNavigation().popBackStack();
    }

    private void handleAllowBackgroundLocationClick(View view) {
        // Background location is requested on its own; the emitted list reaches
        // handleLocationPermissionResult only while the view lifecycle is active.
        checkPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .observe(getViewLifecycleOwner(), this::handleLocationPermissionResult);
    }

    private void initViews() {
        mPermissionPreview = mView.findViewById(R.id.fragment_location_background_step_permission_preview);
        // Filling the preview makes it visible and starts its accent pulse.
        mPermissionPreview.fill(
                R.drawable.ic_location_marker_filled,
                R.string.fragment_location_background_step_permission_title,
                R.string.fragment_location_background_step_permission_accent,
                R.string.fragment_location_background_step_permission_secondary
        );
        mBackImageView = mView.findViewById(R.id.fragment_location_background_step_back_image_view);
        mBackImageView.setOnClickListener(this::handleBackClick);
        mAllowButton = mView.findViewById(R.id.fragment_location_background_step_permissions_allow_button);
        mAllowButton.setOnClickListener(this::handleAllowBackgroundLocationClick);
        mLaterButton = mView.findViewById(R.id.fragment_location_background_step_later_button);
        mLaterButton.setOnClickListener(this::handleLaterClick);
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
        mView = inflater.inflate(R.layout.fragment_location_background_step, container, false);
        initViews();
        return mView;
    }

    // Handlers under the names the click dispatchers call them by
    public static void onBackClick(LocationBackgroundStepFragment f, View v) { f.handleBackClick(v); }
    public static void onAllowBackgroundLocationClick(LocationBackgroundStepFragment f, View v) { f.handleAllowBackgroundLocationClick(v); }
    public static void onLaterClick(LocationBackgroundStepFragment f, View v) { f.handleLaterClick(v); }
    /**
     * Takes a raw List for the dispatchers; the handler never reads it, so its element type does
     * not matter here.
     */
    public static void onPermissionsResult(LocationBackgroundStepFragment f, List result) { f.handleLocationPermissionResult(result); }
}
