// Stand-in for Crashlytics' analytics listener: passes each analytics event to its breadcrumb source.
package crashlytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public BlockingEventLogger eventLogger;
    public BreadcrumbSource breadcrumbSource;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        BreadcrumbSource source = breadcrumbSource;
        if (source != null && extras != null) {
            source.onEvent(extras.getString("name"));
        }
    }
}
