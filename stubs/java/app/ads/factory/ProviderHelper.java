// Stand-in for the Google Mobile Ads SDK's internal ProviderHelper (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package app.ads.factory;

public class ProviderHelper extends app.ads.core.Inputs {
    public ProviderHelper(Object... o) { super(o); }
}
