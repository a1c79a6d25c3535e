// Stand-in for Google Mobile Ads' ad size parcel: E0 = the full-screen size the app open ad is
// loaded with.
package app.ads.core;

public final class jk {
    private static final jk INTERSTITIAL = new jk();

    public static jk E0() {
        return INTERSTITIAL;
    }
}
