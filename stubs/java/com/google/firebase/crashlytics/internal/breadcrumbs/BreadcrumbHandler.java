// Stand-in for Crashlytics' BreadcrumbHandler (not served here): only named.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
