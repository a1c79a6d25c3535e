// Stand-in for Google Mobile Ads' AdRequest, built from its builder state.
package app.ads.core;

public final class jn {
    public jn(in builder) {
    }
}
