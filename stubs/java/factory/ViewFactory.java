// Stand-in for the Google Mobile Ads SDK's internal ViewFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factory;

public class ViewFactory extends app.ads.core.Inputs {
    public ViewFactory(Object... o) { super(o); }
}
