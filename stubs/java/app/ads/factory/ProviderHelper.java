// Stand-in for the Google Mobile Ads SDK's internal Dagger factory ProviderHelper
// (not served here): takes what it is given; get() hands back its first input.
package app.ads.factory;

public class ProviderHelper extends app.ads.core.Inputs {
    public ProviderHelper(Object... o) { super(o); }
}
