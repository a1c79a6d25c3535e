// Stand-in for the Google Mobile Ads SDK's internal t2_2 (not served here):
// a value: holds what it is built from.
package com.google.android.gms.internal.ads;

public class t2_2 extends app.ads.core.Parts {
    public t2_2(Object... o) { super(o); }
}
