// Stand-in for Play Billing's BillingClientImpl (not served under this name): a = connection state (0 not
// connected, 1 connecting, 2 connected, 3 closed), b = library version, c = UI handler, d =
// broadcast manager, e = context, f = the bound billing service, g = its connection, m = the
// executor for service calls. a() = isReady, b() = the handler for callbacks, c() = the response
// for a call that could not be made, d() = run a call with a timeout; launchBillingFlow = the
// store purchase of one product, answered through the purchases listener.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.appcompat.widget.n_2;

import billingapi.BillingServiceConnection;
import billingapi.PurchasesReceiver;
import billingapi.ResponseCodes;
import billingapi.ResponseInfo;
import listeners.PurchasesUpdateListener;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Function;

public class b_2 extends a_2 {
    public static final String LIBRARY_VERSION = "4.0.0";

    public volatile int a;
    public final String b;
    public final Handler c;
    public final n_2 d;
    public final Context e;
    public volatile IBinder f;
    public BillingServiceConnection g;
    public ExecutorService m;

    /**
     * The Play Store app, which shows the purchase screen and answers with the purchase made, or
     * null when the user cancels. This build has none: it stays null, so every purchase flow
     * answers BILLING_UNAVAILABLE and nothing is bought. Only a test puts a store here.
     */
    public static Function<String, Purchase> playStore;

    public b_2(String versionOverride, boolean enablePendingPurchases, Context context,
               PurchasesUpdateListener listener) {
        this.b = versionOverride != null ? versionOverride : LIBRARY_VERSION;
        this.c = new Handler(Looper.getMainLooper());
        this.e = context.getApplicationContext();
        this.d = new n_2();
        this.d.b = this.e;
        this.d.c = new PurchasesReceiver(this.d, listener);
    }

    @Override
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    public ResponseInfo c() {
        return a == 0 || a == 3 ? ResponseCodes.SERVICE_DISCONNECTED : ResponseCodes.ERROR;
    }

    /** Runs the call on the service executor; after the timeout it is cancelled and onTimeout runs. */
    public <T> Future<T> d(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (m == null) {
            m = Executors.newFixedThreadPool(4);
        }
        try {
            Future<T> future = m.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    /** Starts the purchase of sku; the store's answer reaches the purchases listener on the UI thread. */
    public ResponseInfo launchBillingFlow(Activity activity, String sku) {
        Purchase purchase = playStore == null ? null : playStore.apply(sku);
        ResponseInfo result = playStore == null ? ResponseCodes.BILLING_UNAVAILABLE
                : purchase == null ? ResponseCodes.USER_CANCELED : ResponseCodes.OK;
        c.post(() -> ((PurchasesReceiver) d.c).listener.a(result, purchase == null ? null : List.of(purchase)));
        return result;
    }
}
