// Stand-in for the Google Mobile Ads SDK's internal Options (not served here):
// a value: holds what it is built from.
package config;

public class Options extends app.ads.core.Parts {
    public Options(Object... o) { super(o); }
}
