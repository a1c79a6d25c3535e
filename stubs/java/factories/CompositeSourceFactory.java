// Stand-in for the Google Mobile Ads SDK's internal Dagger factory CompositeSourceFactory
// (not served here): takes what it is given; get() hands back its first input.
package factories;

public class CompositeSourceFactory extends app.ads.core.Inputs {
    public CompositeSourceFactory(Object... o) { super(o); }
}
