// Stand-in for Play Billing's SkuDetails (the served billing 4.0.0 keeps these members private
// under other names): b = the parsed details JSON, a() = getFreeTrialPeriod, c() = getSku.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("freeTrialPeriod");
    }

    public String c() {
        return b.optString("productId");
    }
}
