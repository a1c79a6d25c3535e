/*
 * Carries what the SKU details phase needs: the SKU type, the work executor, the client, the
 * purchases the update policy selected, the callable that merges history afterward, and the
 * tracker the query is registered in. queryPurchases asks the client for the current purchases of
 * that type and maps them by SKU. A disconnected client, an empty type, a timeout or any other
 * failure yields an empty map.
 */
package app.billing.core;

import android.text.TextUtils;

import billingapi.DetailsResponseListener;
import billingapi.ResponseCodes;
import billinginfo.BillingInfo;
import clientlog.ClientLogger;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PurchaseQuery implements DetailsResponseListener {
  public final String skuType;

  public final Executor workExecutor;

  public final com.android.billingclient.api.a_2 billingClient;

  public final BillingDependencies listener;

  public final Callable<Void> callable;

  public final Map<String, BillingInfo> knownPurchases;

  public final TaskTracker taskTracker;

  public PurchaseQuery(
      String skuType,
      Executor workExecutor,
      com.android.billingclient.api.a_2 billingClient,
      BillingDependencies listener,
      Callable<Void> callable,
      Map<String, BillingInfo> knownPurchases,
      TaskTracker taskTracker) {
    this.skuType = skuType;
    this.workExecutor = workExecutor;
    this.billingClient = billingClient;
    this.listener = listener;
    this.callable = callable;
    this.knownPurchases = knownPurchases;
    this.taskTracker = taskTracker;
  }

  public final Map<String, Purchase> queryPurchases() {
    HashMap<String, Purchase> hashMap = new HashMap<>();
    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.billingClient;
    String skuType = this.skuType;
    Purchase.a_2 result;
    // A client that is not connected gets SERVICE_DISCONNECTED without any request.
    if (!client.a()) {
      result = new Purchase.a_2(ResponseCodes.SERVICE_DISCONNECTED, null);
    } else if (TextUtils.isEmpty(skuType)) {
      ClientLogger.warn("BillingClient", "Please provide a valid SKU type.");
      result = new Purchase.a_2(ResponseCodes.INVALID_SKU_TYPE, null);
    } else {
      // Waits at most 5000 ms on the future. A timeout or cancellation becomes TIMED_OUT and any
      // other exception becomes ERROR, and both leave the map empty.
      Future future = client.d(new com.android.billingclient.api.c_2(client, skuType), 5000L, null, client.c);
      try {
        result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
      } catch (TimeoutException | CancellationException e) {
        result = new Purchase.a_2(ResponseCodes.TIMED_OUT, null);
      } catch (Exception e) {
        result = new Purchase.a_2(ResponseCodes.ERROR, null);
      }
    }
    List<Purchase> list = result.a;
    // Only a zero code with a non-null list fills the map. A later purchase with the same SKU
    // replaces an earlier one.
    if (result.b.responseCode == 0 && list != null) {
      for (Purchase purchase : list) {
        hashMap.put(purchase.getSku(), purchase);
      }
    }
    return hashMap;
  }
}
