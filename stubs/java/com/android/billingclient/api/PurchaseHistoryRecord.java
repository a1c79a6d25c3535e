// Stand-in for Play Billing's PurchaseHistoryRecord (the served billing 4.0.0 keeps these
// members private under other names): c = the parsed record JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    public final JSONObject c;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String getSku() {
        return c.optString("productId");
    }
}
