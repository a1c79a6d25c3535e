// Stand-in for the Google Mobile Ads SDK's internal value Options
// (not served here): holds what it is built from.
package config;

public class Options extends app.ads.core.Parts {
    public Options(Object... o) { super(o); }
}
