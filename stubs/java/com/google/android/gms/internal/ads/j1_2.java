// Stand-in for the Google Mobile Ads SDK's internal j1_2 (not served here):
// named only, or with the members the ad graphs use.
package com.google.android.gms.internal.ads;

public class j1_2 {}
