// Stand-in for the Google Mobile Ads SDK's internal CompositeSourceFactory (not served here): plain type with the
// members the ad graphs use.
package factories;

public class CompositeSourceFactory extends app.ads.core.Inputs {
    public CompositeSourceFactory(Object... in) { super(in); }
}
