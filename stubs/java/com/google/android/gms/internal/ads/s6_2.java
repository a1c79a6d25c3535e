// Stand-in for the Google Mobile Ads SDK's internal immutable set (not served here):
// c = the empty size.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;

public class s6_2<E> extends LinkedHashSet<E> {
    public static final int c = 0;
}
