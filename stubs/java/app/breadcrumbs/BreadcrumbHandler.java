// Stand-in for Crashlytics' BreadcrumbHandler (not served here): only named by app/dispatch.
package app.breadcrumbs;

public interface BreadcrumbHandler {
}
