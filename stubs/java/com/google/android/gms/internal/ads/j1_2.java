// Stand-in for the Google Mobile Ads SDK's internal j1_2 (not served here): plain type with the
// members the ad graphs use.
package com.google.android.gms.internal.ads;

public class j1_2 {}
