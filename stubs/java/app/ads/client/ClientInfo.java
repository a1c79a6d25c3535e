// Stand-in for the Google Mobile Ads SDK's internal ClientInfo (not served here):
// named only, or with the members the ad graphs use.
package app.ads.client;

public class ClientInfo {}
