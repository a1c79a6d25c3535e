// Stand-in for Play Billing's SkuDetailsResponseListener (not served under this name); the answer reaches
// PurchaseQuery as a PurchaseResultTask, so this is named only.
package billingapi;

public interface DetailsResponseListener {
}
