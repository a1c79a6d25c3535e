// Stand-in for Google Mobile Ads' rewarded load listener that wraps a RewardedAdLoadCallback (the
// SDK's name for it is not public).
package app.ads.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.RewardedAdLoader;

public final class RewardedAdLoadListener {
    private final RewardedAdLoadCallback callback;

    public RewardedAdLoadListener(RewardedAdLoadCallback callback, RewardedAdLoader loader) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
