// Stand-in for Google Mobile Ads' ad size parcel: E0 = the interstitial size.
package app.ads.core;

public final class jk {
    private static final jk INTERSTITIAL = new jk();

    public static jk E0() {
        return INTERSTITIAL;
    }
}
