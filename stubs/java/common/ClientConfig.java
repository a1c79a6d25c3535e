// Stand-in for the Google Mobile Ads SDK's internal ClientConfig (not served here):
// named only, or with the members the ad graphs use.
package common;

public class ClientConfig {}
