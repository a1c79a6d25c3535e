/*
 * Shows the privacy-policy step of the intro and records an unauthorized-launch analytics event.
 * The continue button stays disabled until the user ticks the checkbox. Continuing picks the next
 * location step by Android version. onCreateView inflates the layout and wires the views before
 * returning it.
 */
package find.my.device.presentation.ui.intro;

import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;

import app.analytics.AnalyticsUtil;

public class PrivacyPolicyStepFragment extends BaseFragment {

    public static final String TAG = PrivacyPolicyStepFragment.class.getName();

    private View mView;

    private TextView mDescriptionTextView;
    private Button mContinueButton;
    private CheckBox mCheckBox;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_privacy_policy_step, container, false);
        initViews();
        return mView;
    }

    private void initViews() {
        // This step is reached before authorization, so analytics starts with a null user id.
        // LaunchFragment.finishAuthorization later re-initializes it with the stored profile id.
        AnalyticsUtil.initAnalytics(null);
        AnalyticsUtil.trackEvent("launch_app_unauthorized");
        mDescriptionTextView = mView.findViewById(R.id.fragment_privacy_policy_step_description_text_view);
        // LinkMovementMethod makes links in the description text tappable.
        mDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        mContinueButton = mView.findViewById(R.id.fragment_privacy_policy_step_continue_button);
        mContinueButton.setOnClickListener(view -> navigateToLocation(view));

        mCheckBox = mView.findViewById(R.id.fragment_privacy_policy_step_check_box);
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> mContinueButton.setEnabled(isChecked));
        // This runs after the listener is attached, so the button starts disabled whatever the
        // layout sets. Only checking the box enables it.
        mContinueButton.setEnabled(false);
    }

    private void navigateToLocation(View view) {
        int destinationId;

        // Android 10 (Q) and later go to the foreground-location step; older versions go to the
        // single location step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            destinationId = R.id.action_fragment_privacy_policy_step_to_fragment_location_foreground_step;
        } else {
            destinationId = R.id.action_fragment_privacy_policy_step_to_fragment_location_step;
        }

        getNavigation().navigate(destinationId, null, null);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    // Handlers under the names the click dispatchers call them by
    public static void continueToLocation(PrivacyPolicyStepFragment f, View v) { f.navigateToLocation(v); }
}
