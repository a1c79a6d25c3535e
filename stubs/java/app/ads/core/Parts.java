// Stand-in for the Google Mobile Ads SDK's internal value base (not served here): holds what it is
// built from.
package app.ads.core;

public class Parts {
    public final Object[] in;
    public Parts(Object... in) { this.in = in; }
}
