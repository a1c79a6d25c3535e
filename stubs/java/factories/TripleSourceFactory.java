// Stand-in for the Google Mobile Ads SDK's internal TripleSourceFactory (not served here): plain type with the
// members the ad graphs use.
package factories;

public class TripleSourceFactory extends app.ads.core.Inputs {
    public TripleSourceFactory(Object... in) { super(in); }
}
