// Stand-in for the Google Mobile Ads SDK's internal ListenerSets (not served here):
// named only, or with the members the ad graphs use.
package listeners;

public class ListenerSets {
    public static java.util.Set forSource(Object source, Object executor) {
        return java.util.Collections.singleton(source);
    }
}
