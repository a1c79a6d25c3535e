/*
 * Launches the SKU details query for a PurchaseQuery on the UI executor. With a connected client,
 * it validates the request, wraps each SKU in a SkuItem and starts the query with a 30000 ms
 * limit. If the type is empty, the list is null or the launch yields no future, a
 * PurchaseResultTask carrying the matching code goes to the work executor and releases the query
 * there. Without a connection, the query is released from the tracker directly on the work
 * executor.
 */
package app.billing.core;

import android.text.TextUtils;

import billingapi.DetailsParams;
import billingapi.DetailsQueryCallable;
import billingapi.DetailsTimeoutRunnable;
import billingapi.ResponseCodes;
import billingapi.ResponseInfo;
import billingapi.SkuBuilder;
import billingapi.SkuItem;
import billinginfo.SafeRunnable;
import clientlog.ClientLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class SkuDetailsTask extends SafeRunnable {
  public final HistoryRefresher updater;

  public final DetailsParams request;

  public final PurchaseQuery query;

  public SkuDetailsTask(HistoryRefresher updater, DetailsParams request, PurchaseQuery query) {
    this.updater = updater;
    this.request = request;
    this.query = query;
  }

  @Override
  public void runSafely() {
    if (this.updater.billingClient.a()) {
      com.android.billingclient.api.a_2 billingClient = this.updater.billingClient;
      DetailsParams params = this.request;
      PurchaseQuery purchaseQuery = this.query;
      com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
      Executor executor;
      PurchaseResultTask task;
      // Only reached if the client stops being valid between the outer a() check and this one.
      if (!client.a()) {
        ResponseInfo disconnected = ResponseCodes.SERVICE_DISCONNECTED;
        executor = purchaseQuery.workExecutor;
        task = new PurchaseResultTask(purchaseQuery, disconnected, null);
      } else {
        String skuType = params.skuType;
        List<String> skuList = params.skuList;
        // An empty type reports INVALID_SKU_TYPE and a null list reports EMPTY_SKU_LIST. An empty
        // but non-null list still goes on to the query.
        if (TextUtils.isEmpty(skuType)) {
          ClientLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
          ResponseInfo invalidType = ResponseCodes.INVALID_SKU_TYPE;
          executor = purchaseQuery.workExecutor;
          task = new PurchaseResultTask(purchaseQuery, invalidType, null);
        } else if (skuList != null) {
          ArrayList list = new ArrayList<>();
          for (String sku : skuList) {
            SkuBuilder builder = new SkuBuilder(0);
            builder.sku = sku;
            // An empty SKU throws instead of reporting a code, so no PurchaseResultTask runs for
            // this request.
            if (TextUtils.isEmpty(sku)) {
              throw new IllegalArgumentException("SKU must be set.");
            }
            list.add(new SkuItem(builder.sku));
          }
          // A non-null future ends the method here. The PurchaseQuery, passed in as the listener,
          // stays in the tracker's pending set.
          if ((Future) client.d(new DetailsQueryCallable(client, skuType, list, purchaseQuery), 30000L,
              new DetailsTimeoutRunnable(purchaseQuery), client.b()) != null) {
            return;
          }
          ResponseInfo result = client.c();
          executor = purchaseQuery.workExecutor;
          task = new PurchaseResultTask(purchaseQuery, result, null);
        } else {
          ClientLogger.warn("BillingClient",
              "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
          ResponseInfo emptyList = ResponseCodes.EMPTY_SKU_LIST;
          executor = purchaseQuery.workExecutor;
          task = new PurchaseResultTask(purchaseQuery, emptyList, null);
        }
      }
      executor.execute(task);
      return;
    }
    // Without a connection no details are requested, and only the query's release runs, on the
    // work executor.
    this.updater.workExecutor.execute(
        new SafeRunnable() {
          @Override
          public void runSafely() {
            SkuDetailsTask task = SkuDetailsTask.this;
            task.updater.taskTracker.release(task.query);
          }
        });
  }
}
