package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote ad settings (ad unit ids by key), filled by app.listeners.RemoteConfigFetchCallback.
 */
public final class RemoteConfig {
    public static final Map<String, String> values = new HashMap<>();
    public static final RemoteConfig instance = new RemoteConfig();

    /** The value stored for the key, or null when the key is absent. */
    public String getString(String key) {
        return values.get(key);
    }
}
