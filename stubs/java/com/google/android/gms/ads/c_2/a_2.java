// Stand-in for the Google Mobile Ads SDK's internal a_2 (not served here):
// named only, or with the members the ad graphs use.
package com.google.android.gms.ads.c_2;

public class a_2 {}
