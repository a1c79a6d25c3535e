// Stand-in for Play Billing's SKU builder (not served under this name): the SKU being built.
package billingapi;

public final class SkuBuilder {
    public String sku;

    public SkuBuilder(int unused) {
    }
}
