// Stand-in for the Google Mobile Ads SDK's internal BindingModule (not served here): plain type with the
// members the ad graphs use.
package app.ads.module;

public class BindingModule extends app.ads.core.Parts {
    public BindingModule(Object... in) { super(in); }
}
