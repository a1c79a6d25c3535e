// Stand-in for the Google Mobile Ads SDK's internal IndexedFactory (not served here): plain type with the
// members the ad graphs use.
package inject;

public class IndexedFactory extends app.ads.core.Inputs {
    public IndexedFactory(Object... in) { super(in); }
}
