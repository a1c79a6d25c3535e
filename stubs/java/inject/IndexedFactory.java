// Stand-in for the Google Mobile Ads SDK's internal IndexedFactory (not served here):
// a Dagger factory: takes what it is given; get() hands back its first input.
package inject;

public class IndexedFactory extends app.ads.core.Inputs {
    public IndexedFactory(Object... o) { super(o); }
}
