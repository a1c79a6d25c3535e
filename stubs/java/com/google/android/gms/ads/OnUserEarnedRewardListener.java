// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener, without onUserEarnedReward: the app's
// listener does not take the reward, and no ad is ever shown here, so no reward is ever reported.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
}
