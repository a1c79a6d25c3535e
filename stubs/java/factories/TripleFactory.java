// Stand-in for the Google Mobile Ads SDK's internal TripleFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factories;

public class TripleFactory extends app.ads.core.Inputs {
    public TripleFactory(Object... o) { super(o); }
}
