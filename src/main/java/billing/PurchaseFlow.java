package billing;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.List;

import app.data.Resource;
import billingapi.ResponseInfo;
import listeners.PurchasesUpdateListener;

/**
 * The store purchase of one product through Play Billing: the answer is a success with the
 * purchase's token and product id, or an error when the store reports no completed purchase.
 */
public final class PurchaseFlow {

    private PurchaseFlow() {
    }

    public static MutableLiveData<Resource<PurchaseData>> launch(Activity activity, String productId) {
        MutableLiveData<Resource<PurchaseData>> result = new MutableLiveData<>();
        PurchasesUpdateListener listener = new PurchasesUpdateListener(1, (billingResult, purchases) -> result.setValue(toResource(billingResult, purchases)));
        new b_2(null, true, activity, listener).launchBillingFlow(activity, productId);
        return result;
    }

    private static Resource<PurchaseData> toResource(ResponseInfo billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode != 0 || purchases == null || purchases.isEmpty()) {
            return Resource.error(billingResult.debugMessage);
        }
        PurchaseData data = new PurchaseData();
        data.purchaseToken = purchases.get(0).getPurchaseToken();
        data.productId = purchases.get(0).getSku();
        return Resource.success(data);
    }
}
