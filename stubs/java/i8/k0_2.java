// Stand-in for Crashlytics' SessionReportingCoordinator (not served here): only named.
package i8;

public class k0_2 {
}
