// Stand-in for Play Billing's BillingClientStateListener (not served under this name); BillingComponents is
// told about the setup through SetupTask instead, so this is named only.
package billingapi;

public interface ClientStateListener {
}
