// Stand-in for the Google Mobile Ads SDK's internal LayoutOptions (not served here):
// named only, or with the members the ad graphs use.
package layout;

public class LayoutOptions {
    public int layoutMode;
}
