/*
 * Defers HistoryRefresher.mergeHistory until PurchaseResultTask calls it after sending products.
 * The parsed purchases and the policy-selected map are merged only at that point.
 */
package app.billing.core;

import java.util.Map;
import java.util.concurrent.Callable;

public class UpdateCallable implements Callable {

  public final HistoryRefresher updater;

  public final Map newPurchases;

  public final Map mergedPurchases;

  @Override
  public Object call() {
    this.updater.mergeHistory(this.newPurchases, this.mergedPurchases);
    return null;
  }

  public UpdateCallable(
      HistoryRefresher updater,
      Map map,
      Map map2) {
    this.updater = updater;
    this.newPurchases = map;
    this.mergedPurchases = map2;
  }
}
