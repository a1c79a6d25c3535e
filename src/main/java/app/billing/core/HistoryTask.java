/*
 * Processes one purchase-history result on the work executor. On success it parses the records and
 * asks the update policy which SKUs to send. It then either merges at once or starts a SKU details
 * query, whose result merges later through UpdateCallable. At the end it releases the
 * HistoryRefresher from the TaskTracker, after any follow-up PurchaseQuery has been registered, so
 * the connection stays open while that query is outstanding.
 */
package app.billing.core;

import billingapi.DetailsParams;
import billingapi.ResponseInfo;
import billinginfo.BillingInfo;
import billinginfo.SafeRunnable;
import billingutils.BillingUtils;
import logging.LogConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public class HistoryTask extends SafeRunnable {
  public final HistoryRefresher refresher;

  public final ResponseInfo result;

  public final List purchases;

  public HistoryTask(
      HistoryRefresher historyRefresher, ResponseInfo result, List list) {
    this.refresher = historyRefresher;
    this.result = result;
    this.purchases = list;
  }

  @Override
  public void runSafely() {
    HistoryRefresher historyRefresher = this.refresher;
    ResponseInfo result = this.result;
    List list = this.purchases;
    Objects.requireNonNull(historyRefresher);
    BillingUtils.describe(result);
    int level = LogConfig.level;
    // A non-zero code or a null list, as ReconnectTask sends when the client is disconnected or
    // the launch fails, skips straight to the release.
    if (result.responseCode == 0 && list != null) {
      Map<String, BillingInfo> map = historyRefresher.parseHistory(list);
      BillingConnector billingConnector = (BillingConnector) historyRefresher.purchaseListener;
      Map<String, BillingInfo> map2 =
          billingConnector.updatePolicy.a(historyRefresher.config, map, billingConnector.billingInfoStorage);
      // An empty policy result still runs mergeHistory, so storage receives the parsed map with
      // send times taken only from what is already stored.
      if (map2.isEmpty()) {
        historyRefresher.mergeHistory(map, map2);
      } else {
        UpdateCallable updateCallable = new UpdateCallable(historyRefresher, map, map2);
        String skuType = historyRefresher.skuType;
        Set keySet = map2.keySet();
        ArrayList arrayList = new ArrayList(keySet);
        ArrayList arrayList2 = new ArrayList(arrayList);
        if (skuType == null) {
          throw new IllegalArgumentException("SKU type must be set");
        } else {
          DetailsParams params = new DetailsParams();
          params.skuType = skuType;
          params.skuList = arrayList2;
          Executor executor = historyRefresher.workExecutor;
          com.android.billingclient.api.a_2 billingClient = historyRefresher.billingClient;
          BillingDependencies dependencies = historyRefresher.purchaseListener;
          TaskTracker taskTracker = historyRefresher.taskTracker;
          PurchaseQuery purchaseQuery =
              new PurchaseQuery(skuType, executor, billingClient, dependencies, updateCallable, map2, taskTracker);
          // Registered before the release below, so the pending set cannot drop to zero and post a
          // DisconnectTask while details are still outstanding.
          taskTracker.pendingTasks.add(purchaseQuery);
          // The details request goes through the UI executor, the same way the history query does.
          historyRefresher.uiExecutor.execute(new SkuDetailsTask(historyRefresher, params, purchaseQuery));
        }
      }
    }
    HistoryRefresher historyRefresher2 = this.refresher;
    historyRefresher2.taskTracker.release(historyRefresher2);
  }
}
