// Stand-in for the Google Mobile Ads SDK's internal RequestSlot (not served here):
// named only, or with the members the ad graphs use.
package request;

public class RequestSlot {}
