// Stand-in for AppMetrica's BillingConfig (not served under this name): how often to send and the first
// collection time; named only.
package com.yandex.metrica.impl.ob;

public class k_2 {
}
