/*
 * Shows the subscription offer screen and runs the purchase of a monthly or yearly plan. Each plan
 * button starts PurchaseFlow with a product id read from string resources. A successful store
 * purchase is then sent to the backend through GettingSubscriptionViewModel.buySubscription. Only
 * when that second call succeeds is an analytics event tracked, a success alert shown and the
 * profile screen opened; a failure at either stage shows the same error alert. The yearly result
 * goes straight to its handler, while the monthly result is observed through a TypedCallback built
 * from this fragment. The privacy and terms links open an in-app browser destination with the URL
 * in the navigation arguments.
 */
package find.my.device.presentation.ui.getting_subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsUtil;
import billing.PurchaseData;
import billing.PurchaseFlow;
import app.dispatch.TypedCallback;
import app.data.Resource;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

public class GettingSubscriptionFragment extends BaseFragment {

    public static final String TAG = GettingSubscriptionFragment.class.getName();

    /**
     * Created in onCreateView after initViews, and read only by the purchase handlers. Those run
     * after a click, so the field is always set by the time they need it.
     */
    private GettingSubscriptionViewModel mViewModel;

    /**
     * Root of the inflated layout, kept so initViews can look up its child views.
     */
    private View mView;
    private ImageView mBackImageView;
    private Button mYearSubscriptionButton;
    private Button mMonthSubscriptionButton;
    private TextView mPrivacyPolicyTextView;
    private TextView mUserTermsTextView;
    /**
     * The URL travels in the arguments Bundle under the key BUNDLE_URL, and no navigation options
     * are passed.
     */
    private void openUrl(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_URL", url);
        getNavigation().navigate(R.id.fragment_browser, arguments, null);
    }

    private void handlePrivacyPolicyClick(View view) {
        openUrl(getString(R.string.privacy_policy_url));
    }

    /**
     * Handles the yearly plan in two stages: a successful store purchase hands its token and
     * product id to the backend, and the backend's answer decides the alert and the navigation. A
     * status other than 2 or 4 matches no case and does nothing, so the screen waits for a later
     * emission.
     */
    private void handleYearBuySubscriptionResult(Resource<PurchaseData> result) {
        switch (result.status) {
            case 2: // success
                // Each successful store emission starts a new backend request and a new observer,
                // bound to the view lifecycle so updates stop once the view is destroyed.
                mViewModel
                        .buySubscription(result.data.purchaseToken, result.data.productId)
                        .observe(getViewLifecycleOwner(), result2 -> {
                            switch (result2.status) {
                                case 2: // success
                                    // The event name is the only thing that tells this handler
                                    // apart from the monthly one.
                                    AnalyticsUtil.trackEvent("purchase_year");
                                    TopAlert.showSuccess(getActivity(), getString(R.string.fragment_getting_subscription_success));
                                    getNavigation().navigate(R.id.fragment_profile, null, null);
                                    break;
                                case 4: // error
                                    TopAlert.showError(getActivity(), getString(R.string.fragment_getting_subscription_error));
                                    break;
                            }
                        });
                break;
            case 4: // error
                TopAlert.showError(getActivity(), getString(R.string.fragment_getting_subscription_error));
                break;
        }
    }

    /**
     * Same two-stage flow as the yearly handler, except that backend success records
     * purchase_month.
     */
    private void handleMonthBuySubscriptionResult(Resource<PurchaseData> result) {
        switch (result.status) {
            case 2: // success
                mViewModel
                        .buySubscription(result.data.purchaseToken, result.data.productId)
                        .observe(getViewLifecycleOwner(), result2 -> {
                            switch (result2.status) {
                                case 2: // success
                                    AnalyticsUtil.trackEvent("purchase_month");
                                    TopAlert.showSuccess(getActivity(), getString(R.string.fragment_getting_subscription_success));
                                    getNavigation().navigate(R.id.fragment_profile, null, null);
                                    break;
                                case 4: // error
                                    TopAlert.showError(getActivity(), getString(R.string.fragment_getting_subscription_error));
                                    break;
                            }
                        });
                break;
            case 4: // error
                TopAlert.showError(getActivity(), getString(R.string.fragment_getting_subscription_error));
                break;
        }
    }

    private void initViews() {
        // Runs on every view creation, so coming back to this screen from the back stack is
        // counted again.
        AnalyticsUtil.trackEvent("purchase_screen_opened");
        mBackImageView = mView.findViewById(R.id.fragment_getting_subscription_back_image_view);
        mBackImageView.setOnClickListener(this::handleBackClick);
        mMonthSubscriptionButton = mView.findViewById(R.id.fragment_getting_subscription_month_subscription_button);
        mMonthSubscriptionButton.setOnClickListener(this::handleMonthSubscriptionClick);
        mYearSubscriptionButton = mView.findViewById(R.id.fragment_getting_subscription_year_subscription_button);
        mYearSubscriptionButton.setOnClickListener(this::handleYearSubscriptionClick);
        mPrivacyPolicyTextView = mView.findViewById(R.id.fragment_getting_subscription_privacy_policy_text_view);
        mPrivacyPolicyTextView.setOnClickListener(this::handlePrivacyPolicyClick);
        mUserTermsTextView = mView.findViewById(R.id.fragment_getting_subscription_user_terms_text_view);
        mUserTermsTextView.setOnClickListener(this::handleUserTermsClick);
    }

    private void handleMonthSubscriptionClick(View mMonthSubscriptionButton) {
        // The monthly result goes to a TypedCallback built from this fragment, not to a method
        // reference as the yearly button's does.
        PurchaseFlow.launch(requireActivity(), getString(R.string.subscription_month_product_id)).observe(getViewLifecycleOwner(), new TypedCallback(this));
    }

    private void handleUserTermsClick(View view) {
        openUrl(getString(R.string.user_terms_url));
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_getting_subscription, container, false);
        initViews();
        // A provider scoped to this fragment returns the same GettingSubscriptionViewModel across
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(GettingSubscriptionViewModel.class);
        return mView;
    }

    private void handleBackClick(View view) {
        getNavigation().popBackStack();
    }

    private void handleYearSubscriptionClick(View mYearSubscriptionButton) {
        // Launches the store flow for the yearly product id and sends every emitted result
        // straight to handleYearBuySubscriptionResult.
        PurchaseFlow.launch(requireActivity(), getString(R.string.subscription_year_product_id)).observe(getViewLifecycleOwner(), this::handleYearBuySubscriptionResult);
    }

    // Handlers under the names the click dispatchers call them by
    public static void onSubscriptionResult(GettingSubscriptionFragment f, Resource result) { f.handleMonthBuySubscriptionResult(result); }
}
