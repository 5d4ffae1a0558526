// Stand-in for Crashlytics' event logger for its own analytics origin.
package crashlytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class OriginEventLogger {
    private final AnalyticsConnector analyticsConnector;

    public OriginEventLogger(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
