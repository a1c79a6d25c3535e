// Stand-in for the Google Mobile Ads SDK's internal ViewFactory (not served here): plain type with the
// members the ad graphs use.
package factory;

public class ViewFactory extends app.ads.core.Inputs {
    public ViewFactory(Object... in) { super(in); }
}
