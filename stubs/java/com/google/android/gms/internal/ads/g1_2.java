// Stand-in for Google Mobile Ads' rewarded ad loader inside RewardedAd.load:
// a = the remote ad service, b = the context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.core.a10;

public final class g1_2 {
    public final a10 a;
    public final Context b;

    public g1_2(Context context, String adUnitId) {
        this.b = context;
        this.a = new a10();
    }
}
