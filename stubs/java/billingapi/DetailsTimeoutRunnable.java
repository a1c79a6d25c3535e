// Stand-in for Play Billing's SKU-details timeout (not served under this name): reports SERVICE_TIMEOUT to the
// query.
package billingapi;

import app.billing.core.PurchaseQuery;
import app.billing.core.PurchaseResultTask;

public final class DetailsTimeoutRunnable implements Runnable {
    private final PurchaseQuery query;

    public DetailsTimeoutRunnable(PurchaseQuery query) {
        this.query = query;
    }

    @Override
    public void run() {
        query.workExecutor.execute(new PurchaseResultTask(query, ResponseCodes.TIMED_OUT, null));
    }
}
