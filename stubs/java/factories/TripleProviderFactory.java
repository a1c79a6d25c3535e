// Stand-in for the Google Mobile Ads SDK's internal Dagger factory TripleProviderFactory
// (not served here): takes what it is given; get() hands back its first input.
package factories;

public class TripleProviderFactory extends app.ads.core.Inputs {
    public TripleProviderFactory(Object... o) { super(o); }
}
