// Stand-in for Google Mobile Ads' request data behind an AdRequest, built from the builder state
// (the SDK's name for it is not public).
package app.ads.core;

public final class AdRequestInfo {
    public AdRequestInfo(AdRequestBuilder builder) {
    }
}
