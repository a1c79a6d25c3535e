// Stand-in for the Google Mobile Ads SDK's internal ViewHelper (not served here): plain type with the
// members the ad graphs use.
package app.ads.factory;

public class ViewHelper extends app.ads.core.Inputs {
    public ViewHelper(Object... in) { super(in); }
}
