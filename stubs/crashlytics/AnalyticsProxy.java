// Stand-in for Crashlytics' analytics proxy: the event logger and breadcrumb source in use, and the
// breadcrumb handlers queued until analytics is available.
package crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsProxy {
    public BlockingEventLogger eventLogger;
    public BreadcrumbSource breadcrumbSource;
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();
}
