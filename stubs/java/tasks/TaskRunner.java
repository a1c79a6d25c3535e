// Stand-in for the Google Mobile Ads SDK's internal TaskRunner (not served here):
// named only, or with the members the ad graphs use.
package tasks;

public class TaskRunner {}
