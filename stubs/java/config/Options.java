// Stand-in for the Google Mobile Ads SDK's internal Options (not served here): plain type with the
// members the ad graphs use.
package config;

public class Options extends app.ads.core.Parts {
    public Options(Object... in) { super(in); }
}
