/*
 * Loads a rewarded ad for the activity and shows it the moment it arrives, running fail when the
 * load cannot start or fails. loadRewardedAd builds the request, hands it to the loader's service
 * together with a listener that wraps the local load callback, and that callback's onAdLoaded
 * shows the ad. The static app open fields are written by AdInitializer and LoadCallback, not by
 * code here.
 */
package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.RewardedAdLoader;

import find.my.device.R;

import support.AdsLog;

import app.ads.core.AdRequestBuilder;
import app.ads.core.AdRequestConverter;
import app.ads.core.AdRequestInfo;
import app.ads.core.RewardedAdLoadListener;
import app.ads.core.RewardedAdService;

import util.Callback;

/**
 * Static ad state shared with AdInitializer and LoadCallback. Only one app open ad is held at a
 * time.
 */
public class AdManager {

  /** The ads-ready singleton; nothing sets it yet, so LaunchFragment always runs the ads initialisation. */
  public static AdManager instance;

  /**
   * Set by LoadCallback.onAdLoaded and set back to null by the end-of-ad action built in
   * AdInitializer.
   */
  public static AppOpenAd appOpenAd;
  /**
   * Set by AdInitializer before the app open load is requested, and cleared together with
   * appOpenAd.
   */
  public static AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;

  public static void loadRewardedAd(Activity activity, Callback succeed, Callback fail) {

    // Local to one call, so each load gets its own callback, which closes over activity and fail.
    final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {

      @Override
      public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d("AdManager", "Ad was loaded.");
        if (rewardedAd != null) {
          // The listener gets this load callback, not the ad.
          rewardedAd.show(activity, new RewardListener(this));
        } else {
          Log.d("AdManager", "The rewarded ad wasn't ready yet.");
        }
      }

      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("AdManager", adError.getMessage());
        // Exceptions from fail are printed here, so they do not leave the ad SDK's callback.
        try {
          fail.run();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    };

    AdRequestBuilder requestOptions = new AdRequestBuilder();
    requestOptions.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
    AdRequestInfo config = new AdRequestInfo(requestOptions);
    String adUnitId = activity.getString(R.string.admob_feed_reward_id);
    // Checked before the loader is built, so a null id fails here rather than inside the loader.
    Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    RewardedAdLoader rewardedLoader = new RewardedAdLoader(activity, adUnitId);
    try {
      RewardedAdService adService = rewardedLoader.service;
      // With no ad service nothing is requested, and fail runs.
      if (adService != null) {
        // The request is converted with the loader's own context, and the listener gets both the
        // callback and the loader.
        adService.loadAd(AdRequestConverter.instance.toParcel(rewardedLoader.context, config), new RewardedAdLoadListener(adLoadCallback, rewardedLoader));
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
