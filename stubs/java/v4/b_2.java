// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: b = onAdLoaded, a = onAdFailedToLoad.
package v4;

public abstract class b_2 {
    public void b(Object rewardedAd) {
    }

    public void a(g4.k_2 loadAdError) {
    }
}
