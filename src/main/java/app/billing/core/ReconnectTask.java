/*
 * Starts the purchase-history query for one SKU type on the UI executor. With a connected client,
 * it launches the query with a 30000 ms limit and a HistoryTimeoutRunnable. If the launch returns
 * no future, the response from client.c() goes straight to a HistoryTask. Without a connection, it
 * only releases the HistoryRefresher from the tracker on the work executor, which may post a
 * DisconnectTask.
 */
package app.billing.core;

import billingapi.HistoryQueryCallable;
import billingapi.HistoryTimeoutRunnable;
import billingapi.ResponseCodes;
import billingapi.ResponseInfo;
import billinginfo.SafeRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class ReconnectTask extends SafeRunnable {
  public final BillingComponents components;

  public final String skuType;

  public final HistoryRefresher historyRefresher;

  public ReconnectTask(
      BillingComponents components, String skuType, HistoryRefresher historyRefresher) {
    this.components = components;
    this.skuType = skuType;
    this.historyRefresher = historyRefresher;
  }

  @Override
  public void runSafely() {
    if (this.components.billingClient.a()) {
      com.android.billingclient.api.a_2 billingClient = this.components.billingClient;
      String skuType = this.skuType;
      HistoryRefresher historyRefresher = this.historyRefresher;
      com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
      Executor executor;
      HistoryTask task;
      // Only reached if the client stops being valid between the outer a() check and this one;
      // HistoryTask then receives SERVICE_DISCONNECTED.
      if (!client.a()) {
        ResponseInfo disconnected = ResponseCodes.SERVICE_DISCONNECTED;
        executor = historyRefresher.workExecutor;
        task = new HistoryTask(historyRefresher, disconnected, null);
      } else {
        // A non-null future ends the method here, and the HistoryRefresher stays in the tracker's
        // pending set.
        if ((Future) client.d(new HistoryQueryCallable(client, skuType, historyRefresher), 30000L,
            new HistoryTimeoutRunnable(historyRefresher), client.b()) != null) {
          return;
        }
        ResponseInfo result = client.c();
        executor = historyRefresher.workExecutor;
        task = new HistoryTask(historyRefresher, result, null);
      }
      executor.execute(task);
      return;
    }
    // Releasing on the work executor keeps this change on the same executor as the releases done
    // by HistoryTask and PurchaseResultTask.
    this.components.workExecutor.execute(
        new SafeRunnable() {
          @Override
          public void runSafely() {
            ReconnectTask task = ReconnectTask.this;
            task.components.taskTracker.release(task.historyRefresher);
          }
        });
  }
}
