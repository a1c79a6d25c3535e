// Stand-in for the Google Mobile Ads SDK's internal TripleProviderFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factories;

public class TripleProviderFactory extends app.ads.core.Inputs {
    public TripleProviderFactory(Object... o) { super(o); }
}
