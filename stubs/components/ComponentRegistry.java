// Stand-in for Firebase's component registry of the default app: holds the registered components by type.
package components;

import java.util.HashMap;
import java.util.Map;

import config.ConfigComponent;

public final class ComponentRegistry {
    private static final ComponentRegistry DEFAULT = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {
        components.put(ConfigComponent.class, new ConfigComponent());
    }

    public static ComponentRegistry getDefault() {
        return DEFAULT;
    }

    public <T> T getProvider(Class<T> type) {
        return type.cast(components.get(type));
    }
}
