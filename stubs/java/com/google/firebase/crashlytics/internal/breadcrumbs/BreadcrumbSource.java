// Stand-in for Crashlytics' BreadcrumbSource (not served here): registerBreadcrumbHandler hands a
// handler the breadcrumbs when there are any.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
