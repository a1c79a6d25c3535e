// Stand-in for the Google Mobile Ads settings manager singleton that MobileAds.initialize uses
// (its SDK name is not public; the SDK's log text calls it MobileAdsSettingManager).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import common.AdapterFactory;
import common.FlagRegistry;
import common.InitCallback;
import common.SdkFlags;

public final class MobileAdsSettingManager {

    /** The status handed to listeners once the stand-in SDK has initialised. */
    private static final InitializationStatus READY = new InitializationStatus() {};

    private static MobileAdsSettingManager instance;

    /** The listeners waiting for initialisation to complete. */
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public final Object lock = new Object();
    public Client client;
    public boolean initializing;
    public boolean initialized;
    /** The request configuration; the app only checks that it is there. */
    public final Object requestConfiguration = new Object();
    /** The fallback status, set when initialisation is unavailable for the session. */
    public InitializationStatus initStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    public String getVersionString() {
        return "1.0.1";
    }

    /** The current initialisation status. */
    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return initStatus != null ? initStatus : READY;
        }
    }

    /** Creates the SDK client on first use. */
    public void loadClient(Context context) {
        if (client == null) client = new Client();
    }

    /**
     * The SDK client: initialize() completes at once and reports to the registered callback.
     * Y3 takes a string and a wrapped object; the app passes null and a wrapped null.
     */
    public static final class Client {
        private InitCallback initCallback;

        public void setInitCallback(InitCallback callback) throws RemoteException {
            initCallback = callback;
        }

        public void setAdapterCreator(AdapterFactory adapterFactory) throws RemoteException {
        }

        /** Completes at once unless the init flag is off for this session. */
        public void initialize() throws RemoteException {
            if (initCallback != null && FlagRegistry.instance.reader.read(SdkFlags.initFlag).booleanValue()) initCallback.complete();
        }

        public void Y3(String appId, IObjectWrapper context) throws RemoteException {
        }
    }
}
