// Stand-in for Google Mobile Ads' ad format parcel (1 = interstitial).
package app.ads.core;

public final class ok {
    public ok(int format) {
    }
}
