// Stand-in for AppMetrica's billing-library-monitor dependencies interface (not served here); its
// users cast to BillingConnector, so it is named only.
package app.billing.core;

public interface BillingDependencies {
}
