package billing;

/**
 * A completed store purchase: what the server needs to check the subscription.
 */
public class PurchaseData {
    public String purchaseToken;
    public String productId;
}
