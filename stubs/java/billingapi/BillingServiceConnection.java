// Stand-in for Play Billing's service connection (not served under this name): when the billing service is
// bound, the client becomes connected (state 2) and the session's setup runs with OK; when it goes
// away, the client is disconnected (state 0).
package billingapi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

import app.billing.core.BillingComponents;
import app.billing.core.SetupTask;

public class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final b_2 client;
    public BillingComponents listener;
    public boolean disconnected;

    public BillingServiceConnection(b_2 client, BillingComponents listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            client.f = service;
            client.a = 2;
            if (listener != null) {
                listener.workExecutor.execute(new SetupTask(listener, ResponseCodes.OK));
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            client.f = null;
            client.a = 0;
        }
    }
}
