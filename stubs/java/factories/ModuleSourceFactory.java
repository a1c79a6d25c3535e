// Stand-in for the Google Mobile Ads SDK's internal Dagger factory ModuleSourceFactory
// (not served here): takes what it is given; get() hands back its first input.
package factories;

public class ModuleSourceFactory extends app.ads.core.Inputs {
    public ModuleSourceFactory(Object... o) { super(o); }
}
