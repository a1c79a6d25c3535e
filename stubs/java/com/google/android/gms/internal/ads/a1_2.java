// Stand-in for the Google Mobile Ads SDK's internal a1_2 (not served here):
// a value: holds what it is built from.
package com.google.android.gms.internal.ads;

public class a1_2 extends app.ads.core.Parts {
    public a1_2(Object... o) { super(o); }
}
