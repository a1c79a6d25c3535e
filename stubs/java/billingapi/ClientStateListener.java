// Stand-in for Play Billing's BillingClientStateListener (not served here); BillingComponents is
// told about the setup through SetupTask instead, so this is named only.
package billingapi;

public interface ClientStateListener {
}
