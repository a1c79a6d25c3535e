// Stand-in for the Google Mobile Ads SDK's internal ClientEvent (not served here):
// named only, or with the members the ad graphs use.
package client;

public class ClientEvent {}
