// Stand-in for the Google Mobile Ads SDK's internal SingleSourceFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factories;

public class SingleSourceFactory extends app.ads.core.Inputs {
    public SingleSourceFactory(Object... o) { super(o); }
}
