// Stand-in for Crashlytics' Settings (not served here): the settings a JSON transform builds;
// named only.
package q8;

public class d_2 {
}
