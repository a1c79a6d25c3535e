// Stand-in for Play Billing's purchase-history query (not served under this name): asks the connected billing
// service for the purchase history of a SKU type. Nothing is bought through this build, so the
// history is empty.
package billingapi;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryQueryCallable implements Callable<Void> {
    private final b_2 client;
    private final HistoryResponseListener listener;

    public HistoryQueryCallable(b_2 client, String skuType, HistoryResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        if (!client.a()) {
            listener.dispatchHistory(ResponseCodes.SERVICE_DISCONNECTED, null);
        } else {
            listener.dispatchHistory(ResponseCodes.OK, new ArrayList<PurchaseHistoryRecord>());
        }
        return null;
    }
}
