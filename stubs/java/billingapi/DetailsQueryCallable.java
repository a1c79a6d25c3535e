// Stand-in for Play Billing's SKU-details query (not served under this name): asks the connected billing
// service for the details of the SKUs and hands the answer to the query as a PurchaseResultTask.
// No product catalogue stands behind this build, so no details come back.
package billingapi;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing.core.PurchaseQuery;
import app.billing.core.PurchaseResultTask;

public final class DetailsQueryCallable implements Callable<Void> {
    private final b_2 client;
    private final PurchaseQuery query;

    public DetailsQueryCallable(b_2 client, String skuType, List<SkuItem> skus, PurchaseQuery query) {
        this.client = client;
        this.query = query;
    }

    @Override
    public Void call() {
        ResponseInfo result = client.a() ? ResponseCodes.OK : ResponseCodes.SERVICE_DISCONNECTED;
        List<SkuDetails> details = client.a() ? new ArrayList<>() : null;
        query.workExecutor.execute(new PurchaseResultTask(query, result, details));
        return null;
    }
}
