// Stand-in for AppMetrica's BillingMonitor interface (not served under this name): a(enabled, config) = a new
// config arrived, a() = start a session.
package com.yandex.metrica.impl.ob;

public interface m_2 {
    void a(boolean enabled, k_2 config);

    void a();
}
