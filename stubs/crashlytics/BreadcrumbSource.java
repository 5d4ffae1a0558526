// Stand-in for Crashlytics' breadcrumb source: each analytics event it receives goes to every registered handler.
package crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class BreadcrumbSource {
    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    // The caller passes a kind number; the stand-in has only this one kind.
    public BreadcrumbSource(int kind) {
    }

    public synchronized void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }

    public synchronized void onEvent(String name) {
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb(name);
        }
    }
}
