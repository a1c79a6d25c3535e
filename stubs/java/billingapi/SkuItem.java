// Stand-in for Play Billing's SKU entry of a details request (not served under this name).
package billingapi;

public final class SkuItem {

    public SkuItem(String sku) {
    }
}
