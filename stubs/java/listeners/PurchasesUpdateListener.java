// Stand-in for Play Billing's PurchasesUpdatedListener as AppMetrica passes it (not served under this name;
// the number picks the R8-merged lambda): AppMetrica's listener (6) takes no action on updates; the
// app's store purchase (1) hands them on to its own callback.
package listeners;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.function.BiConsumer;

import billingapi.ResponseInfo;

public final class PurchasesUpdateListener {
    public final BiConsumer<ResponseInfo, List<Purchase>> onUpdated;

    public PurchasesUpdateListener(int kind) {
        this(kind, null);
    }

    public PurchasesUpdateListener(int kind, BiConsumer<ResponseInfo, List<Purchase>> onUpdated) {
        this.onUpdated = onUpdated;
    }

    /** Purchases updated: nothing to do for AppMetrica's listener. */
    public void a(ResponseInfo result, List<Purchase> purchases) {
        if (onUpdated != null) {
            onUpdated.accept(result, purchases);
        }
    }
}
