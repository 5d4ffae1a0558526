// Stand-in for the analytics service's AnalyticsConnector: one listener per origin (no handle when the origin
// already has one); each logged event goes to every registered listener.
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalAnalyticsConnector implements AnalyticsConnector {
    private final Map<String, AnalyticsConnectorListener> listeners = new HashMap<>();

    @Override
    public synchronized AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new AnalyticsConnectorHandle() {
            @Override
            public void unregister() {
                synchronized (LocalAnalyticsConnector.this) {
                    listeners.remove(origin, listener);
                }
            }

            @Override
            public void registerEventNames(Set<String> eventNames) {
                throw new UnsupportedOperationException("not used by the app");
            }

            @Override
            public void unregisterEventNames() {
                throw new UnsupportedOperationException("not used by the app");
            }
        };
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putBundle("params", params);
        List<AnalyticsConnectorListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners.values());
        }
        for (AnalyticsConnectorListener listener : targets) {
            listener.onMessageTriggered(0, message);
        }
    }

    /**
     * Each user-property method here throws UnsupportedOperationException, unlike Firebase's
     * AnalyticsConnector, which sets, reads or clears user properties.
     */
    @Override
    public void setUserProperty(String origin, String name, Object value) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty property) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public int getMaxUserProperties(String origin) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
