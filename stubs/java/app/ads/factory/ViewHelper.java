// Stand-in for the Google Mobile Ads SDK's internal ViewHelper (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package app.ads.factory;

public class ViewHelper extends app.ads.core.Inputs {
    public ViewHelper(Object... o) { super(o); }
}
