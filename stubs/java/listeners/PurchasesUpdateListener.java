// Stand-in for Play Billing's PurchasesUpdatedListener as AppMetrica passes it (not served under this name;
// the number picks the R8-merged lambda): AppMetrica's listener takes no action on updates.
package listeners;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billingapi.ResponseInfo;

public final class PurchasesUpdateListener {
    public final int kind;

    public PurchasesUpdateListener(int kind) {
        this.kind = kind;
    }

    /** Purchases updated: nothing to do for AppMetrica's listener. */
    public void a(ResponseInfo result, List<Purchase> purchases) {
    }
}
