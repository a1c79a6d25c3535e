// Stand-in for the Google Mobile Ads SDK's internal Clock (not served here):
// named only, or with the members the ad graphs use.
package app.ads.time;

public class Clock {}
