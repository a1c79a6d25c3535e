// Stand-in for Google Mobile Ads' interstitial load listener that wraps an
// InterstitialAdLoadCallback for the ad manager.
package app.ads.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class kf {
    private final InterstitialAdLoadCallback callback;

    public kf(InterstitialAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
