// Stand-in for Firebase Remote Config's config-update listener registry: refresh() calls each listener.
package configsync;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();

    public synchronized void refresh() {
        for (ConfigUpdateListener listener : listeners) {
            listener.onUpdate();
        }
    }
}
