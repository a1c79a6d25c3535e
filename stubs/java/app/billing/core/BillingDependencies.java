// Stand-in for AppMetrica's billing-library-monitor dependencies interface (not served under this name); its
// users cast to BillingConnector, so it is named only.
package app.billing.core;

public interface BillingDependencies {
}
