/*
 * Shows the signed-in user's profile: photo, name, subscription status, and cards that lead to
 * settings, places, location history, a support mail, the FAQ and logout. onCreateView inflates
 * the layout, binds the views, builds a PrettyLoad placeholder animator, and then observes the
 * current user from ProfileViewModel for as long as the view lives. A status 1 emission shows the
 * placeholders. A status 2 emission hides them, fills the views and attaches the card click
 * listeners, so no card listener exists before the first status 2 emission. Clicks on bottom-nav
 * elements reach three navigate methods through @BottomNavAction element ids.
 */
package find.my.device.presentation.ui.profile;

import ads.AppConfig;
import app.data.Resource;
import app.dialog.CancelSubscriptionDialog;
import app.dialog.FeatureUnavailableDialog;
import app.dialog.GlideImageLoader;
import app.dialog.LogoutDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.bottom_navigation.BottomNavAction;
import find.my.device.presentation.views.bottom_navigation.BottomNavFragment;

import model.User;

import prettyload.LoadingPlaceholder;
import prettyload.PrettyLoad;

import util.InputValidator;

@BottomNavFragment(layoutResId = R.layout.view_bottom_nav_profile_scene)
public class ProfileFragment extends BaseFragment {

    /**
     * Fully qualified class name, handed out by getFragmentTag.
     */
    public static final String TAG = ProfileFragment.class.getName();

    private View mView;

    public ProfileViewModel mViewModel;

    @LoadingPlaceholder(placeholderDrawableResId = R.drawable.circle_filled_inactive)
    private CircleImageView mUserImageView;
    private TextView mUserNameTextView;

    @LoadingPlaceholder
    private CardView mGreetingCardView;
    private CardView mSubscriptionStatusCardView;
    private TextView mSubscriptionStatusTextView;
    @LoadingPlaceholder
    private CardView mAccountSettingsCardView;

    @LoadingPlaceholder
    private CardView mTrackingSettingsCardView;

    @LoadingPlaceholder
    private CardView mPlacesCardView;

    @LoadingPlaceholder
    private CardView mLocationHistoryCardView;

    @LoadingPlaceholder
    private CardView mSupportCardView;

    @LoadingPlaceholder
    private CardView mFaqCardView;

    @LoadingPlaceholder
    private CardView mLogoutCardView;

    private PrettyLoad mPrettyLoad;

    /**
     * Needs mView already inflated, because every lookup is by id inside the fragment_profile
     * layout; a missing id leaves that field null.
     */
    private void initViews() {
        mUserImageView = mView.findViewById(R.id.fragment_profile_photo_image_view);
        mUserNameTextView = mView.findViewById(R.id.fragment_profile_account_name_text_view);
        mGreetingCardView = mView.findViewById(R.id.fragment_profile_greeting_card_view);
        mSubscriptionStatusCardView = mView.findViewById(R.id.fragment_profile_subscription_status_card_view);
        mSubscriptionStatusTextView = mView.findViewById(R.id.fragment_profile_subscription_status_text_view);
        mAccountSettingsCardView = mView.findViewById(R.id.fragment_profile_account_settings_card_view);
        mTrackingSettingsCardView = mView.findViewById(R.id.fragment_profile_tracking_settings_card_view);
        mPlacesCardView = mView.findViewById(R.id.fragment_profile_places_card_view);
        mLocationHistoryCardView = mView.findViewById(R.id.fragment_profile_location_history_card_view);
        mSupportCardView = mView.findViewById(R.id.fragment_profile_support_card_view);
        mFaqCardView = mView.findViewById(R.id.fragment_profile_faq_card_view);
        mLogoutCardView = mView.findViewById(R.id.fragment_profile_log_out_card_view);

        // The builder gets the context and this fragment; its prettyLoad settings are changed in
        // place before build() returns the configured instance.
        PrettyLoad.Builder builder = new PrettyLoad.Builder(getContext(), this);

        // Loading placeholder look and animation
        PrettyLoad prettyLoad = builder.prettyLoad;
        prettyLoad.placeholder.backgroundResId = R.drawable.rounded_filled_inactive;
        prettyLoad.duration = 1000L;
        prettyLoad.startColorResId = R.color.loading_start;
        prettyLoad.endColorResId = R.color.loading_end;
        // mPrettyLoad is the instance that onGetCurrentUser shows and hides.
        mPrettyLoad = builder.build();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_profile, container, false);

        // Views and mPrettyLoad must exist before the observer is attached, because its callback
        // uses them directly.
        initViews();

        // ViewModelProvider(this) scopes the ViewModel to the fragment, so it outlives a view
        // rebuild. Observing with the view lifecycle owner drops the observer when the view is
        // destroyed, so a rebuilt view does not stack observers.
        mViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        mViewModel.getCurrentUser().observe(getViewLifecycleOwner(), this::onGetCurrentUser);

        return mView;
    }

    private void onGetCurrentUser(Resource<User> currentUserResource) {
        // Only status 2 reads currentUserResource.data; that branch assumes data is non-null.
        if (currentUserResource.status == 2) {
            // Placeholders are hidden before real content is bound so the two do not overlap.
            mPrettyLoad.hide();

            // Shows the inactive colour while the bitmap loads; photoUrl is passed to Glide as it
            // is.
            com.bumptech.glide.RequestBuilder glideRequest = GlideImageLoader.applyPlaceholder(R.color.inactive,
                    Glide.with(this).asBitmap());
            glideRequest.load(currentUserResource.data.photoUrl);
            glideRequest.into(mUserImageView);
            mUserNameTextView.setText(currentUserResource.data.name);

            mSubscriptionStatusCardView.setVisibility(View.VISIBLE);
            // With hasActiveSubscription() true, the card gets accent, the text reads the active
            // string in text_when_filled; with false, it gets inactive, the no-subscription string
            // in text_primary.
            mSubscriptionStatusCardView.setCardBackgroundColor(getContext().getResources().getColor(
                    currentUserResource.data.hasActiveSubscription()
                    ? R.color.accent
                    : R.color.inactive));

            // In both subscription states, tapping the status card shows FeatureUnavailableDialog.
            mSubscriptionStatusCardView.setOnClickListener(this::showFeatureUnavailableDialog);

            mSubscriptionStatusTextView.setText(getString(currentUserResource.data.hasActiveSubscription()
                    ? R.string.fragment_profile_subscription_active
                    : R.string.fragment_profile_no_subscription));
            mSubscriptionStatusTextView.setTextColor(getContext().getResources().getColor(
                    currentUserResource.data.hasActiveSubscription()
                    ? R.color.text_when_filled
                    : R.color.text_primary));

            mAccountSettingsCardView.setOnClickListener(this::navigateToAccountSettings);

            mTrackingSettingsCardView.setOnClickListener(this::navigateToTrackingSettings);

            mPlacesCardView.setOnClickListener(this::navigateToPlaces);

            // The user goes to location history as a Serializable under "BUNDLE_USER".
            mLocationHistoryCardView.setOnClickListener(view -> {
                // The lambda captures this emission's resource; a later status 2 emission replaces
                // the listener, so the newest user is the one sent.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_USER", currentUserResource.data);
                navigateToLocationHistory(bundle);
            });

            // Same capture rule: the mail uses the user from the latest status 2 emission.
            mSupportCardView.setOnClickListener(view -> sendIssueEmail(currentUserResource.data));

            mFaqCardView.setOnClickListener(this::navigateToFaq);

            mLogoutCardView.setOnClickListener(this::openLogoutDialog);
        } else if (currentUserResource.status == 1) {
            mPrettyLoad.show();
        }
    }

    private void showCancelSubscriptionDialog() {
        CancelSubscriptionDialog cancelSubscriptionDialog = new CancelSubscriptionDialog();
        cancelSubscriptionDialog.listener = this::openSubscriptionsPage;
        cancelSubscriptionDialog.show(getChildFragmentManager(), CancelSubscriptionDialog.TAG);
    }

    private void openSubscriptionsPage() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?&package=find.my.device")));
    }

    /**
     * The View parameter is unused; it lets the method serve as an OnClickListener method
     * reference, like the navigate methods below.
     */
    private void showFeatureUnavailableDialog(View view) {
        FeatureUnavailableDialog featureUnavailableDialog = new FeatureUnavailableDialog();
        featureUnavailableDialog.show(getChildFragmentManager(), FeatureUnavailableDialog.TAG);
    }

    private void navigateToAccountSettings(View view) {
        // Neither arguments nor navigation options are passed; the same holds for tracking
        // settings and places.
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_account_settings, null, null);
    }

    private void navigateToTrackingSettings(View view) {
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_tracking_settings, null, null);
    }

    private void navigateToPlaces(View view) {
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_profile_places, null, null);
    }

    private void navigateToLocationHistory(Bundle bundle) {
        // The bundle built in the location-history click listener is passed through untouched.
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_location_history, bundle, null);
    }

    /**
     * The body template is formatted with five values in this order: user id, an app version
     * literal, Build.VERSION.RELEASE, Build.MODEL and the language from AppConfig.defaultConfig;
     * the support address and subject also come from string resources.
     */
    private void sendIssueEmail(User user) {
        InputValidator.sendEmail(
                getContext(),
                getString(R.string.support_email),
                getString(R.string.app_issue_mail_subject),
                getString(R.string.app_issue_mail_text,
                        user.id,
                        "2.1.2",
                        Build.VERSION.RELEASE,
                        Build.MODEL,
                        AppConfig.defaultConfig.language
                ));
    }

    /**
     * The URL comes from the faq_url resource and travels to the browser fragment under the
     * literal key BUNDLE_URL.
     */
    private void navigateToFaq(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_URL", getString(R.string.faq_url));

        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_browser, bundle, null);
    }

    private void openLogoutDialog(View view) {
        LogoutDialog logoutDialog = new LogoutDialog();
        // Confirming in the dialog logs out (ProfileViewModel.logout) and returns to launch.
        logoutDialog.actions = this::logout;
        // Showing the dialog through the child fragment manager ties it to this fragment's
        // lifecycle.
        logoutDialog.show(getChildFragmentManager(), LogoutDialog.TAG);
    }

    /** Confirmed in the logout dialog: forget the profile and go back to the launch screen. */
    private void logout() {
        // The saved profile is reset before navigating, so the launch screen sees it already
        // cleared.
        mViewModel.logout();
        getNavigation().popBackStack(R.id.fragment_launch, false);
    }

    @BottomNavAction(elementId = R.id.fragment_profile_contacts_nav_item)
    public void onContactsClick() {
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_contacts, null, null);
    }

    @BottomNavAction(elementId = R.id.fragment_profile_map_nav_item)
    public void onMapClick() {
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_map, null, null);
    }

    @BottomNavAction(elementId = R.id.fragment_profile_notifications_nav_item)
    public void onNotificationsClick() {
        getNavigation().navigate(R.id.action_fragment_profile_to_fragment_notifications, null, null);
    }

    // Handlers under the names the click dispatchers call them by
    public static void onProfileResult(ProfileFragment fragment, Resource resource) { fragment.onGetCurrentUser(resource); }
}
