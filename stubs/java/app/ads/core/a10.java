// Stand-in for Google Mobile Ads' rewarded ad service: c4 = load. Every load reports no fill on
// the main thread.
package app.ads.core;

import com.google.android.gms.ads.LoadAdError;

import android.os.RemoteException;

import common.UiHandler;

public final class a10 {
    public void c4(jn request, j10 listener) throws RemoteException {
        UiHandler.handler.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
