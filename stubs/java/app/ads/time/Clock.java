// Stand-in for the Google Mobile Ads SDK's internal Clock (not served here): plain type with the
// members the ad graphs use.
package app.ads.time;

public class Clock {}
