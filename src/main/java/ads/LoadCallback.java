package ads;

import android.app.Activity;

import g4.k_2;
import util.Callback;

public class LoadCallback extends i4.a_2.a_3 {

  public final Callback action;
  public final Activity activity;

  public LoadCallback(Callback action, Activity activity) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void b(Object interstitialAd) {
    AdManager.interstitialAd = (i4.a_2) interstitialAd;
    AdManager.interstitialAd.a(new RunnableAdListener(this));
    AdManager.interstitialAd.b(activity);
  }

  @Override
  public void a(k_2 loadAdError) {
    try {
      {
      action.run();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
