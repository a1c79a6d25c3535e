// Stand-in for AppMetrica's ProductInfo (not served under this name): what is reported about one product and
// its purchase.
package billinginfo;

public final class ProductInfo {

    public ProductInfo(ProductType type, String sku, long priceMicros, String priceCurrency,
                       long introductoryPriceMicros, Period introductoryPricePeriod, int introductoryPriceCycles,
                       Period subscriptionPeriod, String signature, String purchaseToken, long purchaseTime,
                       boolean autoRenewing, String purchaseOriginalJson) {
    }
}
