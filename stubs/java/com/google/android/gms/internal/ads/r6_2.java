// Stand-in for the Google Mobile Ads SDK's internal immutable-set builder (not served here):
// d adds one item, e adds all, f builds the set.
package com.google.android.gms.internal.ads;

import java.util.Collection;

public class r6_2<E> {
    private final s6_2<E> items = new s6_2<>();
    public r6_2(int expected) {}
    public r6_2<E> d(E item) { items.add(item); return this; }
    public r6_2<E> e(Collection<? extends E> all) { items.addAll(all); return this; }
    public s6_2<E> f() { return items; }
}
