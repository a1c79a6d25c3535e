package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.g1_2;

import find.my.device.R;

import support.AdsLog;

import app.ads.core.a10;
import app.ads.core.ik;
import app.ads.core.in;
import app.ads.core.j10;
import app.ads.core.jn;

import util.Callback;

/**
 * Static ad state shared with AdInitializer and LoadCallback. Only one app open ad is held at a
 * time.
 */
public class AdManager {

  /** The ads-ready singleton; nothing sets it yet, so LaunchFragment always runs the ads initialisation. */
  public static AdManager instance;

  public static AppOpenAd appOpenAd;
  public static AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;

  public static void loadRewardedAd(Activity activity, Callback succeed, Callback  fail) {

    final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {

      @Override
      public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d("AdManager", "Ad was loaded.");
        // A null ad is only logged. Neither succeed nor fail runs in that case.
        if (rewardedAd != null) {
          rewardedAd.show(activity, new RewardListener(this));
        } else {
          Log.d("AdManager", "The rewarded ad wasn't ready yet.");
        }
      }

      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        // Runs fail after logging the error. Any exception from fail is printed and not rethrown.
        Log.d("AdManager", adError.getMessage());
        try {
          fail.run();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    };

    in requestOptions = new in();
    requestOptions.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
    jn config = new jn(requestOptions);
    String adUnitId = activity.getString(R.string.admob_feed_reward_id);
    Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    g1_2 rewardedLoader = new g1_2(activity, adUnitId);
    try {
      a10 adService = rewardedLoader.a;
      // With no ad service nothing is requested, and fail runs.
      if (adService != null) {
        adService.c4(ik.a.a(rewardedLoader.b, config), new j10(adLoadCallback, rewardedLoader));
      } else {
        fail.run();
      }
    } catch (RemoteException e) {
      // Remote failures are logged, and fail runs.
      AdsLog.logError("#007 Could not call remote method.", e);
      fail.run();
    }
  }

}
