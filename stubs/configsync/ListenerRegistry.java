// Stand-in for Firebase Remote Config's config-update listener registry: refresh() calls each listener.
package configsync;

import java.util.LinkedHashSet;
import java.util.Set;

import x8.a_2;

public final class ListenerRegistry {
    public final Set<a_2> listeners = new LinkedHashSet<>();

    public synchronized void refresh() {
        for (a_2 listener : listeners) {
            listener.a();
        }
    }
}
