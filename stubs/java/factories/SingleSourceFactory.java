// Stand-in for the Google Mobile Ads SDK's internal SingleSourceFactory (not served here): plain type with the
// members the ad graphs use.
package factories;

public class SingleSourceFactory extends app.ads.core.Inputs {
    public SingleSourceFactory(Object... in) { super(in); }
}
