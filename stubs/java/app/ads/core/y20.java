// Stand-in for Crashlytics' CurrentTimeProvider (not served under this name), under the name app/json uses;
// named only.
package app.ads.core;

public interface y20 {
}
