// Stand-in for the Google Mobile Ads SDK's internal value IndexedModule
// (not served here): holds what it is built from.
package support;

public class IndexedModule extends app.ads.core.Parts {
    public IndexedModule(Object... o) { super(o); }
}
