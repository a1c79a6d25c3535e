// Stand-in for the Google Mobile Ads SDK's internal ClientConfig (not served here): plain type with the
// members the ad graphs use.
package common;

public class ClientConfig {}
