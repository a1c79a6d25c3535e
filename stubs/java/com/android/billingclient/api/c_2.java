// Stand-in for Play Billing's queryPurchases call (not served under this name): the purchases the connected
// billing service holds for a SKU type. Nothing is bought through this build, so there are none.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import billingapi.ResponseCodes;

public final class c_2 implements Callable<Purchase.a_2> {
    private final b_2 client;

    public c_2(b_2 client, String skuType) {
        this.client = client;
    }

    @Override
    public Purchase.a_2 call() {
        if (!client.a()) {
            return new Purchase.a_2(ResponseCodes.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.a_2(ResponseCodes.OK, new ArrayList<>());
    }
}
