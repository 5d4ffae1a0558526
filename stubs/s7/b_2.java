// Stand-in for Crashlytics' analytics listener: passes each analytics event to its breadcrumb source.
package s7;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import i4.d_2;
import u7.c_2;

public final class b_2 implements AnalyticsConnector.AnalyticsConnectorListener {
    public c_2 a;
    public d_2 b;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        d_2 breadcrumbSource = b;
        if (breadcrumbSource != null && extras != null) {
            breadcrumbSource.onEvent(extras.getString("name"));
        }
    }
}
