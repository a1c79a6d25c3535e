// Stand-in for Google Mobile Ads' app open ad load listener that wraps an AppOpenAdLoadCallback for
// the ad manager.
package app.ads.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class kf {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public kf(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
