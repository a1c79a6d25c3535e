/*
 * AdManager passes this to RewardedAd.show; it keeps only the load callback that created it.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardListener implements OnUserEarnedRewardListener {

  public final RewardedAdLoadCallback loadCallback;

  public RewardListener(RewardedAdLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

}
