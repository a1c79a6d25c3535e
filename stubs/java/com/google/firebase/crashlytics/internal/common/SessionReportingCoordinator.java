// Stand-in for Crashlytics' SessionReportingCoordinator (not served here): only named.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
}
