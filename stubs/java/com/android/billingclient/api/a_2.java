// Stand-in for Play Billing's BillingClient (not served here): a = isReady.
package com.android.billingclient.api;

public abstract class a_2 {
    public abstract boolean a();
}
