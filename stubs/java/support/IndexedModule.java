// Stand-in for the Google Mobile Ads SDK's internal IndexedModule (not served here):
// a value: holds what it is built from.
package support;

public class IndexedModule extends app.ads.core.Parts {
    public IndexedModule(Object... o) { super(o); }
}
