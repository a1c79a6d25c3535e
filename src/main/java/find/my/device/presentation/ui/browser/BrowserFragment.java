/*
 * Shows the web page whose address arrives in the fragment arguments under "BUNDLE_URL", and pops
 * the back stack at once when that entry is missing or empty. The WebView runs with JavaScript on,
 * and a custom WebViewClient takes every later in-page navigation. It reloads each such URL
 * itself, except one containing the mYandexSuccess marker: that shows a success alert and
 * navigates to the profile screen. The back image also pops the navigation back stack.
 */
package find.my.device.presentation.ui.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

public class BrowserFragment extends BaseFragment {
    public static final String TAG = BrowserFragment.class.getName();

    private View mView;
    private ImageView mBackImageView;
    private WebView mFaqWebView;

    private final String mYandexSuccess = "checkoutsdk://success";

    // Entry point used by the shared click listener of the back button
    public static void onBackClick(BrowserFragment fragment, View view) {
        fragment.navigateBack(view);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_browser, container, false);
        initViews();
        return mView;
    }

    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_browser_back_image_view);
        mBackImageView.setOnClickListener(this::navigateBack);
        mFaqWebView = mView.findViewById(R.id.fragment_browser_web_view);
        // Both a non-empty bundle and a non-null, non-empty "BUNDLE_URL" are needed; otherwise the
        // fragment pops itself off the stack while its view is still being created.
        if (getArguments() != null && !getArguments().isEmpty()
                && getArguments().getString("BUNDLE_URL") != null
                && !getArguments().getString("BUNDLE_URL").isEmpty()) {
            loadUrl(getArguments().getString("BUNDLE_URL"));
        } else {
            getNavigation().popBackStack();
        }
    }

    private void navigateBack(View view) {
        getNavigation().popBackStack();
    }

    private void loadUrl(String url) {
        mFaqWebView.loadUrl(url);
        // JavaScript and the client are set after loadUrl is called, so the client only governs
        // navigations the page makes afterwards.
        mFaqWebView.getSettings().setJavaScriptEnabled(true);
        mFaqWebView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Substring match, so the marker may sit anywhere in the URL, including in
                        // a query string.
                        if (url.toLowerCase().contains(mYandexSuccess)) {
                            TopAlert.showSuccess(getActivity(), getString(R.string.fragment_browser_subscription_success));
                            getNavigation().navigate(R.id.fragment_profile, null, null);
                        } else {
                            mFaqWebView.loadUrl(url);
                        }
                        // Returning true leaves the URL to the code above, which loads it or, on
                        // success, goes to the profile; so the WebView does not load it again.
                        return true;
                    }
                }
        );
    }
}
