// Stand-in for AppMetrica's UpdatePolicy (not served under this name): which of the purchases are to be sent
// now.
package com.yandex.metrica.impl.ob;

import java.util.Map;

import billinginfo.BillingInfo;

public interface v_2 {
    Map<String, BillingInfo> a(k_2 config, Map<String, BillingInfo> history, q_2 storage);
}
