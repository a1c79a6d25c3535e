// Stand-in for Crashlytics' DisabledBreadcrumbSource (not served here): no breadcrumbs yet, so
// handlers wait.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
