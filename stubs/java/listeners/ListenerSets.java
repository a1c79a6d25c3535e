// Stand-in for the Google Mobile Ads SDK's internal ListenerSets (not served here): plain type with the
// members the ad graphs use.
package listeners;

public class ListenerSets {
    public static java.util.Set forSource(Object a0, Object a1) { return null; }
}
