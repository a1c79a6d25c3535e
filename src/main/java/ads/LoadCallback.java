package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.Callback;

public class LoadCallback extends InterstitialAdLoadCallback {

  public final Callback action;
  public final Activity activity;

  public LoadCallback(Callback action, Activity activity) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    AdManager.interstitialAd = interstitialAd;
    AdManager.interstitialAd.setFullScreenContentCallback(new RunnableAdListener(this));
    AdManager.interstitialAd.show(activity);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    try {
      {
      action.run();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
