/*
 * Tears down a billing client's connection once TaskTracker has no pending work. It detaches the
 * service connection's listener and marks the connection disconnected under its lock. It unbinds
 * only when both the connection and the client's f are set, then shuts down the client's executor.
 */
package app.billing.core;

import billingapi.BillingServiceConnection;
import billinginfo.SafeRunnable;
import clientlog.ClientLogger;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class DisconnectTask extends SafeRunnable {
  public final TaskTracker holder;

  public DisconnectTask(TaskTracker holder) {
    this.holder = holder;
  }

  @Override
  public void runSafely() {
    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.holder.billingClient;
    Objects.requireNonNull(client);
    try {
      client.d.z();
      if (client.g != null) {
        BillingServiceConnection connection = client.g;
        synchronized (connection.lock) {
          connection.listener = null;
          connection.disconnected = true;
        }
      }
      if (client.g != null && client.f != null) {
        ClientLogger.info("BillingClient", "Unbinding from service.");
        client.e.unbindService(client.g);
        client.g = null;
      }
      client.f = null;
      ExecutorService executorService = client.m;
      if (executorService != null) {
        executorService.shutdownNow();
        client.m = null;
      }
    } catch (Exception e) {
      String valueOf = String.valueOf(e);
      ClientLogger.warn("BillingClient", new StringBuilder(valueOf.length() + 48).append("There was an exception while ending connection: ").append(valueOf).toString());
    } finally {
      // The finally block sets state 3 even when a step throws. BillingConnector's check therefore
      // treats this client as closed and refuses to reuse it.
      client.a = 3;
    }
  }
}
