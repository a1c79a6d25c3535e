/*
 * Receives purchase-history results for one SKU type and hands each result to a HistoryTask on the
 * work executor. It also provides the parsing and merging steps that task uses. parseHistory turns
 * history records into BillingInfo objects keyed by SKU. mergeHistory stamps send times and passes
 * the map to the connector's storage. The refresher is itself the object registered in the
 * TaskTracker for the history phase, so releasing it can end the connection.
 */
package app.billing.core;

import billingapi.HistoryResponseListener;
import billingapi.ResponseInfo;
import billinginfo.BillingInfo;
import billinginfo.ProductType;
import billinginfo.TimeProvider;
import logging.LogConfig;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class HistoryRefresher implements HistoryResponseListener {
  public final k_2 config;

  public final Executor workExecutor;

  public final Executor uiExecutor;

  public final com.android.billingclient.api.a_2 billingClient;

  public final BillingDependencies purchaseListener;

  public final String skuType;

  public final TaskTracker taskTracker;

  public final TimeProvider cache;

  public HistoryRefresher(
      k_2 config,
      Executor workExecutor,
      Executor uiExecutor,
      com.android.billingclient.api.a_2 billingClient,
      BillingDependencies purchaseListener,
      String skuType,
      TaskTracker taskTracker) {
    TimeProvider timeProvider = new TimeProvider();
    this.config = config;
    this.workExecutor = workExecutor;
    this.uiExecutor = uiExecutor;
    this.billingClient = billingClient;
    this.purchaseListener = purchaseListener;
    this.skuType = skuType;
    this.taskTracker = taskTracker;
    this.cache = timeProvider;
  }

  /**
   * Duplicate SKUs keep only the last record, because each record overwrites its key. The token
   * falls back to purchaseToken when token is absent, and the last argument starts at 0 so that
   * mergeHistory can fill sendTime.
   */
  public final Map<String, BillingInfo> parseHistory(List<PurchaseHistoryRecord> list) {
    HashMap<String, BillingInfo> hashMap = new HashMap<>();
    for (PurchaseHistoryRecord purchaseHistoryRecord : list) {
      String sku;
      BillingInfo billingInfo =
          new BillingInfo(
              ProductType.of(this.skuType),
              sku = purchaseHistoryRecord.getSku(),
              purchaseHistoryRecord.c.optString("token", purchaseHistoryRecord.c.optString("purchaseToken")),
              purchaseHistoryRecord.c.optLong("purchaseTime"),
              0L);
      int level = LogConfig.level;
      hashMap.put(sku, billingInfo);
    }
    return hashMap;
  }

  public void mergeHistory(
      Map<String, BillingInfo> map, Map<String, BillingInfo> map2) {
    int level = LogConfig.level;
    // Casts purchaseListener to BillingConnector, so any other BillingDependencies implementation
    // fails here with a ClassCastException.
    q_2 storage = ((BillingConnector) this.purchaseListener).billingInfoStorage;
    TimeProvider timeProvider = this.cache;
    Objects.requireNonNull(timeProvider);
    long currentTimeMillis = System.currentTimeMillis();
    // SKUs present in map2 get the current time. Every other SKU copies the sendTime stored for
    // it, or keeps 0 when nothing is stored. For example, if map holds A and B and map2 holds only
    // A, A gets now and B gets the stored time of B.
    for (BillingInfo billingInfo : map.values()) {
      if (map2.containsKey(billingInfo.sku)) {
        billingInfo.sendTime = currentTimeMillis;
      } else {
        BillingInfo stored = storage.a(billingInfo.sku);
        if (stored != null) {
          billingInfo.sendTime = stored.sendTime;
        }
      }
    }
    storage.a(map);
    if (!storage.a() && "inapp".equals(this.skuType)) {
      int inAppLevel = LogConfig.level;
      storage.b();
    }
  }

  /**
   * Moves all processing of the result onto the work executor.
   */
  public void dispatchHistory(ResponseInfo result, List<PurchaseHistoryRecord> list) {
    this.workExecutor.execute(new HistoryTask(this, result, list));
  }
}
