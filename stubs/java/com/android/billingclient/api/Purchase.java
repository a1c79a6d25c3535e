// Stand-in for Play Billing's Purchase (the served billing 4.0.0 keeps these members private
// under other names): a = the purchase JSON, b = its signature, c = the parsed JSON; a_2 =
// PurchasesResult (a = purchases, b = the response).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import billingapi.ResponseInfo;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    public String getSku() {
        return c.optString("productId");
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public static class a_2 {
        public final List<Purchase> a;
        public final ResponseInfo b;

        public a_2(ResponseInfo result, List<Purchase> purchases) {
            this.a = purchases;
            this.b = result;
        }
    }
}
