// Stand-in for the Google Mobile Ads SDK's internal AdEventListener (not served here):
// named only, or with the members the ad graphs use.
package app.ads.listener;

public class AdEventListener {}
