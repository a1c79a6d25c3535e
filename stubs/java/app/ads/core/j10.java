// Stand-in for Google Mobile Ads' rewarded load listener that wraps a RewardedAdLoadCallback.
package app.ads.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.internal.ads.g1_2;

public final class j10 {
    private final RewardedAdLoadCallback callback;

    public j10(RewardedAdLoadCallback callback, g1_2 loader) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
