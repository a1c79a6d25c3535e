// Stand-in for the Google Mobile Ads SDK's internal d2_2 (not served here):
// a value: holds what it is built from.
package com.google.android.gms.internal.ads;

public class d2_2 extends app.ads.core.Parts {
    public d2_2(Object... o) { super(o); }
}
