// Stand-in for Play Billing's PurchaseHistoryResponseListener (not served under this name): receives the
// purchase history of one SKU type.
package billingapi;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface HistoryResponseListener {
    void dispatchHistory(ResponseInfo result, List<PurchaseHistoryRecord> records);
}
