// Stand-in for the Google Mobile Ads SDK's internal CompositeSourceFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factories;

public class CompositeSourceFactory extends app.ads.core.Inputs {
    public CompositeSourceFactory(Object... o) { super(o); }
}
