// Stand-in for the Google Mobile Ads SDK's internal TripleProviderFactory (not served here): plain type with the
// members the ad graphs use.
package factories;

public class TripleProviderFactory extends app.ads.core.Inputs {
    public TripleProviderFactory(Object... in) { super(in); }
}
