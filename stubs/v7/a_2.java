// Stand-in for Crashlytics' breadcrumb handler.
package v7;

public interface a_2 {
    void handleBreadcrumb(String breadcrumb);
}
