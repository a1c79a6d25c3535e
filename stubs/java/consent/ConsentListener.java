// Stand-in for the Google Mobile Ads SDK's internal ConsentListener (not served here):
// named only, or with the members the ad graphs use.
package consent;

public class ConsentListener {}
