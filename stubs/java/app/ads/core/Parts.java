// Stand-in for the Google Mobile Ads SDK's internal value base (not served here).
package app.ads.core;

public class Parts {
    public Parts(Object... in) { }
}
