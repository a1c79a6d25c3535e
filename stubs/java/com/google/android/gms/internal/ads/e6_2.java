// Stand-in for the Google Mobile Ads SDK's internal e6_2 (not served here):
// the supertype a graph class extends.
package com.google.android.gms.internal.ads;

public abstract class e6_2<T, U> {}
