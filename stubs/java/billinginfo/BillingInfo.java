// Stand-in for AppMetrica's BillingInfo (not served under this name): one purchase from the history and when
// it was last sent.
package billinginfo;

public class BillingInfo {
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    public long sendTime;

    public BillingInfo(ProductType type, String sku, String purchaseToken, long purchaseTime, long sendTime) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }
}
