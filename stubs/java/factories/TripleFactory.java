// Stand-in for the Google Mobile Ads SDK's internal TripleFactory (not served here): plain type with the
// members the ad graphs use.
package factories;

public class TripleFactory extends app.ads.core.Inputs {
    public TripleFactory(Object... in) { super(in); }
}
