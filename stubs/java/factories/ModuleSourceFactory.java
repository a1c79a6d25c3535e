// Stand-in for the Google Mobile Ads SDK's internal ModuleSourceFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package factories;

public class ModuleSourceFactory extends app.ads.core.Inputs {
    public ModuleSourceFactory(Object... o) { super(o); }
}
