// Stand-in for the Google Mobile Ads SDK's internal d2_2 (not served here): plain type with the
// members the ad graphs use.
package com.google.android.gms.internal.ads;

public class d2_2 extends app.ads.core.Parts {
    public d2_2(Object... in) { super(in); }
}
