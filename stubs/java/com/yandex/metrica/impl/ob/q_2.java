// Stand-in for AppMetrica's BillingInfoManager (not served under this name): a(sku) = the stored purchase,
// a(map) = store purchases, a() = whether the first in-app collection is done, b() = mark it done.
package com.yandex.metrica.impl.ob;

import java.util.Map;

import billinginfo.BillingInfo;

public interface q_2 {
    BillingInfo a(String sku);

    void a(Map<String, BillingInfo> history);

    boolean a();

    void b();
}
