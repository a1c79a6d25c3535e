// Stand-in for Google Mobile Ads' InterstitialAd: a = setFullScreenContentCallback, b = show;
// nested a_3 = InterstitialAdLoadCallback (b = onAdLoaded, a = onAdFailedToLoad).
package i4;

import android.app.Activity;

public abstract class a_2 {
    public abstract void a(g4.j_2 fullScreenContentCallback);

    public abstract void b(Activity activity);

    public abstract static class a_3 {
        public void b(Object interstitialAd) {
        }

        public void a(g4.k_2 loadAdError) {
        }
    }
}
