// Stand-in for the Google Mobile Ads SDK's internal TripleSourceFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factories;

public class TripleSourceFactory extends app.ads.core.Inputs {
    public TripleSourceFactory(Object... o) { super(o); }
}
