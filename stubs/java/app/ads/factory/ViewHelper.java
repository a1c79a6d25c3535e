// Stand-in for the Google Mobile Ads SDK's internal Dagger factory ViewHelper
// (not served here): takes what it is given; get() hands back its first input.
package app.ads.factory;

public class ViewHelper extends app.ads.core.Inputs {
    public ViewHelper(Object... o) { super(o); }
}
