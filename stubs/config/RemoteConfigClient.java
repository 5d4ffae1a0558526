// Stand-in for the remote-config client (Firebase Remote Config). Its "server" is the template map held here:
// a fetch copies the template, activate() makes the fetched copy the active config, a(key) reads it.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import async.DirectExecutor;
import configsync.ListenerRegistry;

public final class RemoteConfigClient {
    /** The remote template's values: empty unless a run or a test puts values in; null = the server cannot be reached. */
    public Map<String, String> template = new HashMap<>();
    public final Executor executor = DirectExecutor.INSTANCE;
    /** The fetch handler. */
    public final FetchHandler fetchHandler = new FetchHandler(this);
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    private Map<String, String> active = new HashMap<>();

    /** Makes the last fetched values the active config; true when that changed the active config. */
    public synchronized Task<Boolean> activate() {
        Map<String, String> fetched = fetchHandler.fetchedConfigs.configs;
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = new HashMap<>(fetched);
        return Tasks.forResult(true);
    }

    /** The active value for key, or "" when the active config has none. */
    public synchronized String a(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
