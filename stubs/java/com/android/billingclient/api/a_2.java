// Stand-in for Play Billing's BillingClient (not served under this name): a = isReady.
package com.android.billingclient.api;

public abstract class a_2 {
    public abstract boolean a();
}
