// Stand-in for Google Mobile Ads' rewarded load listener that wraps a RewardedAdLoadCallback.
package app.ads.core;

import com.google.android.gms.internal.ads.g1_2;

public final class j10 {
    private final v4.b_2 callback;

    public j10(v4.b_2 callback, g1_2 loader) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(g4.k_2 error) {
        callback.a(error);
    }
}
