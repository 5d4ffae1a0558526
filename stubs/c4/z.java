// Stand-in for Crashlytics' event logger for its own analytics origin.
package c4;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class z {
    private final AnalyticsConnector analyticsConnector;

    public z(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
