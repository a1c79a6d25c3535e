// Stand-in for Google Mobile Ads' rewarded ad loader inside RewardedAd.load (the SDK's name for it
// is not public).
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.core.RewardedAdService;

public final class RewardedAdLoader {
    public final RewardedAdService service;
    public final Context context;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.service = new RewardedAdService();
    }
}
