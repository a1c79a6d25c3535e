// Stand-in for Google Mobile Ads' RewardedAd: a = show(activity, onUserEarnedRewardListener).
package v4;

import android.app.Activity;

public abstract class a_2 {
    public abstract void a(Activity activity, g4.n_2 rewardListener);
}
