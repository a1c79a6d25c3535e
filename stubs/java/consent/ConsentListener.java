// Stand-in for the Google Mobile Ads SDK's internal type ConsentListener
// (not served here): named only, or with the members the ad graphs use.
package consent;

public class ConsentListener {}
