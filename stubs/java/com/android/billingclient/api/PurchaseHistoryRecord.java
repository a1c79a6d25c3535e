// Stand-in for Play Billing's PurchaseHistoryRecord (the served billing 4.0.0 keeps these
// members private under other names): a = the record JSON, b = its signature, c = the parsed
// JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    public final String a;
    public final String b;
    public final JSONObject c;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    public String getSku() {
        return c.optString("productId");
    }
}
