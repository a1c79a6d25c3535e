// Stand-in for the Google Mobile Ads SDK's internal ModuleSourceFactory (not served here): plain type with the
// members the ad graphs use.
package factories;

public class ModuleSourceFactory extends app.ads.core.Inputs {
    public ModuleSourceFactory(Object... in) { super(in); }
}
