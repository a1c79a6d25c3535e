// Stand-in for the Google Mobile Ads SDK's internal ClientEvent (not served here): plain type with the
// members the ad graphs use.
package client;

public class ClientEvent {}
