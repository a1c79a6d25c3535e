// Stand-in for the Google Mobile Ads SDK's internal IndexedModule (not served here): plain type with the
// members the ad graphs use.
package support;

public class IndexedModule extends app.ads.core.Parts {
    public IndexedModule(Object... in) { super(in); }
}
