/*
 * Reacts to the outcome of starting the billing connection. Only on code 0 does it launch one
 * history refresh for inapp and one for subs. Each HistoryRefresher is registered in the shared
 * TaskTracker before its ReconnectTask is scheduled on the UI executor.
 */
package app.billing.core;

import billingapi.ResponseInfo;
import billinginfo.SafeRunnable;
import billingutils.BillingUtils;
import logging.LogConfig;

import java.util.Arrays;
import java.util.Objects;

public class SetupTask extends SafeRunnable {
  public final BillingComponents components;

  public final ResponseInfo setupResult;

  public SetupTask(
      BillingComponents components, ResponseInfo setupResult) {
    this.components = components;
    this.setupResult = setupResult;
  }

  @Override
  public void runSafely() {
    BillingComponents components = this.components;
    ResponseInfo result = this.setupResult;
    Objects.requireNonNull(components);
    BillingUtils.describe(result);
    int level = LogConfig.level;
    // Any non-zero code does nothing: no refresher is added and nothing is released.
    if (result.responseCode == 0) {
      for (String skuType : Arrays.asList("inapp", "subs")) {
        HistoryRefresher historyRefresher =
            new HistoryRefresher(components.config, components.workExecutor, components.uiExecutor, components.billingClient, components.listener, skuType, components.taskTracker);
        // Added before scheduling, so the later release of this refresher finds it in the set.
        components.taskTracker.pendingTasks.add(historyRefresher);
        components.uiExecutor.execute(new ReconnectTask(components, skuType, historyRefresher));
      }
    }
  }
}
