/*
 * Receives the result of an app open ad load. A loaded ad is stored in AdManager.appOpenAd, given
 * a RunnableAdListener and shown on the activity, so dismissal or a failed show later runs action.
 * A failed load runs action at once, with exceptions printed.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import util.Callback;

public class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

  public final Callback action;
  public final Activity activity;

  public LoadCallback(Callback action, Activity activity) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onAdLoaded(AppOpenAd appOpenAd) {
    AdManager.appOpenAd = appOpenAd;
    AdManager.appOpenAd.setFullScreenContentCallback(new RunnableAdListener(this));
    AdManager.appOpenAd.show(activity);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    try {
      action.run();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
