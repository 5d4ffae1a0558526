// Stand-in for Crashlytics' breadcrumb handler.
package crashlytics;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
