// Stand-in for Crashlytics' Settings (not served under this name): the settings a JSON transform builds;
// named only.
package q8;

public class d_2 {
}
