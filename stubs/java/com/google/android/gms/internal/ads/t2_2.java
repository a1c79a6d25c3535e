// Stand-in for the Google Mobile Ads SDK's internal t2_2 (not served here): plain type with the
// members the ad graphs use.
package com.google.android.gms.internal.ads;

public class t2_2 extends app.ads.core.Parts {
    public t2_2(Object... in) { super(in); }
}
