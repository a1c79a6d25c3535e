// Stand-in for Crashlytics' CurrentTimeProvider (not served here), under the name app/json uses;
// named only.
package app.ads.core;

public interface y20 {
}
