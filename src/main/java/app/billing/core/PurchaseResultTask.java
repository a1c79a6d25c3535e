/*
 * Turns a SKU details result into ProductInfo objects on the work executor. Each details entry is
 * combined with its known BillingInfo and, when one exists, the matching current purchase. The
 * resulting list goes to the connector's product sender, and then the merge callable runs. The
 * PurchaseQuery is released from the TaskTracker last, so the connection may close if this was the
 * final pending task.
 */
package app.billing.core;

import billingapi.ResponseInfo;
import billinginfo.BillingInfo;
import billinginfo.Period;
import billinginfo.ProductInfo;
import billinginfo.ProductType;
import billinginfo.SafeRunnable;
import billingutils.BillingUtils;
import logging.LogConfig;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PurchaseResultTask extends SafeRunnable {
  public final PurchaseQuery query;

  public final ResponseInfo result;

  public final List skuDetails;

  public PurchaseResultTask(
      PurchaseQuery query, ResponseInfo result, List list) {
    this.query = query;
    this.result = result;
    this.skuDetails = list;
  }

  @Override
  public void runSafely() throws Exception {
    PurchaseQuery purchaseQuery = this.query;
    ResponseInfo result = this.result;
    List list = this.skuDetails;
    Objects.requireNonNull(purchaseQuery);
    BillingUtils.describe(result);
    int level = LogConfig.level;
    // Failed or empty details skip both sending and the merge callable, so mergeHistory does not
    // run for this batch.
    if (result.responseCode == 0 && list != null && !list.isEmpty()) {
      // queryPurchases can block this work-executor thread for up to 5000 ms.
      Map<String, Purchase> purchases = purchaseQuery.queryPurchases();
      ArrayList arrayList = new ArrayList();
      for (SkuDetails skuDetails : (List<SkuDetails>) list) {
        BillingInfo billingInfo = purchaseQuery.knownPurchases.get(skuDetails.c());
        String detailsSku = skuDetails.c();
        Purchase purchase = purchases.get(detailsSku);
        // Details for SKUs that have no known BillingInfo are dropped from the list.
        if (billingInfo != null) {
          ProductType type = ProductType.of(skuDetails.b.optString("type"));
          String sku = skuDetails.c();
          long priceMicros = skuDetails.b.optLong("price_amount_micros");
          String currency = skuDetails.b.optString("price_currency_code");
          // When skuDetails.a() is empty, the introductory price and period come from the JSON
          // fields. Otherwise the price is 0, the period is parsed from a(), and cycles stay 1.
          long introductoryPriceMicros = skuDetails.a().isEmpty() ? skuDetails.b.optLong(
              "introductoryPriceAmountMicros") : 0;
          Period introductoryPeriod = Period.parse(
              skuDetails.a().isEmpty() ? skuDetails.b.optString("introductoryPricePeriod") : skuDetails.a());
          int cycles = 1;
          if (skuDetails.a().isEmpty()) {
            int parsedCycles;
            // If reading the field throws, the cycles value comes from the reflective getter's
            // string. A null string, or a failure there as well, gives 0.
            try {
              parsedCycles = skuDetails.b.optInt("introductoryPriceCycles");
            } catch (Throwable readError) {
              int fallbackLevel = LogConfig.level;

              // Fall back to the getter looked up by reflection.
              try {
                String cyclesText = (String) SkuDetails.class.getMethod(
                    "getIntroductoryPriceCycles").invoke(skuDetails);
                parsedCycles = cyclesText != null ? Integer.parseInt(cyclesText) : 0;
              } catch (Throwable reflectError) {
                int failureLevel = LogConfig.level;
                parsedCycles = 0;
              }
            }
            cycles = parsedCycles;
          }
          Period subscriptionPeriod = Period.parse(skuDetails.b.optString("subscriptionPeriod"));
          // Without a current purchase, the signature is empty, autoRenewing is false and the
          // purchase JSON defaults to {}.
          String signature = purchase != null ? purchase.b : "";
          // The token and time come from the history-based BillingInfo, not from the current
          // purchase.
          String purchaseToken = billingInfo.purchaseToken;
          long purchaseTime = billingInfo.purchaseTime;
          boolean autoRenewing =
              purchase != null ? purchase.c.optBoolean("autoRenewing") : false;
          ProductInfo productInfo = new ProductInfo(type, sku, priceMicros, currency, introductoryPriceMicros,
              introductoryPeriod, cycles, subscriptionPeriod, signature, purchaseToken, purchaseTime,
              autoRenewing, purchase != null ? purchase.a : "{}");
          int itemLevel = LogConfig.level;
          arrayList.add(productInfo);
        }
      }
      ((BillingConnector) purchaseQuery.listener).productInfoSender.a(arrayList);
      // Runs mergeHistory only after the products are handed over, so the SKUs just sent get the
      // current time as their send time.
      purchaseQuery.callable.call();
    }
    PurchaseQuery purchaseQuery2 = this.query;
    purchaseQuery2.taskTracker.release(purchaseQuery2);
  }
}
