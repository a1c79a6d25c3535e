// Stand-in for Google Mobile Ads' app open ad orientation parcel (1 = portrait).
package app.ads.core;

public final class ok {
    public ok(int format) {
    }
}
