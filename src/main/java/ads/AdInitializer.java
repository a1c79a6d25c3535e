package ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;

import find.my.device.R;

import java.util.Objects;

import common.AdapterFactory;

import support.AdsLog;

import app.ads.core.AdRequestBuilder;
import app.ads.core.AdRequestConverter;
import app.ads.core.AdRequestInfo;
import app.ads.core.al;
import app.ads.core.jk;
import app.ads.core.kf;
import app.ads.core.ok;
import app.ads.core.uk;
import app.ads.core.ul;
import app.ads.core.yk;

import util.Callback;

/**
 * Once the ad SDK finishes initializing, requests the app open ad. The stored callback
 * runs when that ad finishes or fails.
 */
public final class AdInitializer implements OnInitializationCompleteListener {
  
  public final Callback callback;
  public final Activity activity;
  
  public AdInitializer(Callback callback, Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }
  
  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    // Must be set before the load starts, because the request below reads this static field.
    // Once the ad finishes or fails, the static fields let go of the ad and the activity.
    AdManager.appOpenAdCallback = new LoadCallback(() -> {
      AdManager.appOpenAdCallback = null;
      AdManager.appOpenAd = null;
      callback.run();
    }, activity);
    AdRequestBuilder requestOptions = new AdRequestBuilder();
    requestOptions.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
    AdRequestInfo adRequest = new AdRequestInfo(requestOptions);
    String adUnitId = activity.getString(R.string.admob_launch_app_id);
    AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback = AdManager.appOpenAdCallback;
    // Fails immediately if the activity or the unit id is null, before any loader is built.
    Preconditions.checkNotNull(activity, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
    AdapterFactory adapterCreator = new AdapterFactory();
    AdRequestConverter requestConverter = AdRequestConverter.instance;
    try {
      jk adSize = jk.E0();
      yk clientFactory = al.f.b;
      Objects.requireNonNull(clientFactory);
      ul adLoader = (ul)new uk(clientFactory, activity, adSize, adUnitId, adapterCreator, 1).d(activity, false);
      ok orientation = new ok(AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT);
      // Without a loader nothing is requested, and the callback runs as for a failed load.
      if (adLoader != null) {
        adLoader.h4(orientation);
        adLoader.I4(new kf(appOpenAdCallback, adUnitId));
        adLoader.P0(requestConverter.toParcel(activity, adRequest));
      } else {
        appOpenAdCallback.onAdFailedToLoad(null);
      }
    } catch (RemoteException remoteException) {
      AdsLog.logError("#007 Could not call remote method.", remoteException);
      appOpenAdCallback.onAdFailedToLoad(null);
    }
  }
}
