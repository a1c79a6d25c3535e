// Stand-in for the Google Mobile Ads SDK's internal BindingModule (not served here):
// a value: holds what it is built from.
package app.ads.module;

public class BindingModule extends app.ads.core.Parts {
    public BindingModule(Object... o) { super(o); }
}
