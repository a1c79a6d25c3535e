// Stand-in for AppMetrica's ProductInfoSender (not served under this name): sends the product infos.
package com.yandex.metrica.impl.ob;

import java.util.List;

import billinginfo.ProductInfo;

public interface t_2 {
    void a(List<ProductInfo> products);
}
