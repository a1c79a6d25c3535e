// Stand-in for Google Mobile Ads' ad manager that loads the app open ad: h4 = set the orientation,
// I4 = set the load listener, P0 = load. Every load reports no fill on the main thread.
package app.ads.core;

import com.google.android.gms.ads.LoadAdError;

import android.os.RemoteException;

import common.UiHandler;

public final class ul {
    private kf listener;

    public void h4(ok orientation) throws RemoteException {
    }

    public void I4(kf listener) throws RemoteException {
        this.listener = listener;
    }

    public void P0(AdRequestInfo request) throws RemoteException {
        kf target = listener;
        if (target != null) UiHandler.handler.post(() -> target.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
