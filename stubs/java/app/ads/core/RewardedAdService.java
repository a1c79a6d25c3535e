// Stand-in for Google Mobile Ads' rewarded ad service (the SDK's name for it is not public). Every
// load reports no fill on the main thread.
package app.ads.core;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import common.UiHandler;

public final class RewardedAdService {
    public void loadAd(AdRequestInfo request, RewardedAdLoadListener listener) throws RemoteException {
        UiHandler.handler.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
