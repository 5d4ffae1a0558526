// Stand-in for the remote-config client (Firebase Remote Config). Its "server" is the template map held here:
// a fetch copies the template, activate() makes the fetched copy the active config, a(key) reads it.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import configsync.ListenerRegistry;
import r7.s_2;

public final class RemoteConfigClient {
    /** The remote template's values: empty unless a run or a test puts values in; null = the server cannot be reached. */
    public Map<String, String> template = new HashMap<>();
    public final Executor executor = s_2.INSTANCE;
    /** The fetch handler. */
    public final b_2 e = new b_2(this);
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    private Map<String, String> active = new HashMap<>();

    /** Makes the last fetched values the active config; true when that changed the active config. */
    public synchronized Task<Boolean> activate() {
        Map<String, String> fetched = e.e.configs;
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
