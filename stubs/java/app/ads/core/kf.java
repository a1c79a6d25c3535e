// Stand-in for Google Mobile Ads' interstitial load listener that wraps an
// InterstitialAdLoadCallback for the ad manager.
package app.ads.core;

public final class kf {
    private final i4.a_2.a_3 callback;

    public kf(i4.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(g4.k_2 error) {
        callback.a(error);
    }
}
