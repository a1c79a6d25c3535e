// Stand-in for the Google Mobile Ads SDK's internal ProviderHelper (not served here): plain type with the
// members the ad graphs use.
package app.ads.factory;

public class ProviderHelper extends app.ads.core.Inputs {
    public ProviderHelper(Object... in) { super(in); }
}
