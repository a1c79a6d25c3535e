// Stand-in for Play Billing's SkuDetailsResponseListener (not served here); the answer reaches
// PurchaseQuery as a PurchaseResultTask, so this is named only.
package billingapi;

public interface DetailsResponseListener {
}
