// Stand-in for the Google Mobile Ads settings manager singleton that MobileAds.initialize uses
// (obfuscated name as the app calls it): a = queued init listeners, b = lock, c = the SDK client,
// d = init in progress, e = init done, f = request configuration, g = fallback init status.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import common.AdapterFactory;
import common.FlagRegistry;
import common.InitCallback;
import common.SdkFlags;
import dynamic.Wrapper;

public final class b0_2 {

    /** The status handed to listeners once the stand-in SDK has initialised. */
    private static final InitializationStatus READY = new InitializationStatus() {};

    private static b0_2 instance;

    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Client c;
    public boolean d;
    public boolean e;
    /** The request configuration; the app only checks that it is there. */
    public final Object f = new Object();
    public InitializationStatus g;

    public static synchronized b0_2 a() {
        if (instance == null) instance = new b0_2();
        return instance;
    }

    /** SDK version string. */
    public String b() {
        return "1.0.1";
    }

    /** The current initialisation status. */
    public InitializationStatus c() {
        synchronized (b) {
            return g != null ? g : READY;
        }
    }

    /** Creates the SDK client on first use. */
    public void d(Context context) {
        if (c == null) c = new Client();
    }

    /** The SDK client: initialize() completes at once and reports to the registered callback. */
    public static final class Client {
        private InitCallback initCallback;

        public void U2(InitCallback callback) throws RemoteException {
            initCallback = callback;
        }

        public void x3(AdapterFactory adapterFactory) throws RemoteException {
        }

        /** initialize(): completes at once unless the init flag is off for this session. */
        public void h() throws RemoteException {
            if (initCallback != null && FlagRegistry.instance.reader.read(SdkFlags.initFlag).booleanValue()) initCallback.complete();
        }

        public void Y3(String appId, Wrapper<?> context) throws RemoteException {
        }
    }
}
