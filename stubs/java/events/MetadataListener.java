// Stand-in for the Google Mobile Ads SDK's internal MetadataListener (not served here): plain type with the
// members the ad graphs use.
package events;

public class MetadataListener {}
