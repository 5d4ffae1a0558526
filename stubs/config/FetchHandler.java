// Stand-in for Firebase Remote Config's fetch handler: the fetched values, the fetch metadata and the fetch headers.
package config;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import async.DirectExecutor;

public final class FetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final RemoteConfigClient client;
    public final Executor executor = DirectExecutor.INSTANCE;
    /** The values of the last fetch. */
    public final FetchedConfigs fetchedConfigs = new FetchedConfigs();
    /** The fetch metadata. */
    public final Metadata metadata = new Metadata();
    /** Custom headers sent with each fetch. */
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(RemoteConfigClient client) {
        this.client = client;
    }

    public static final class FetchedConfigs {
        /** Null until a fetch succeeds. */
        public Map<String, String> configs;

        public Task<Map<String, String>> get() {
            return Tasks.forResult(configs);
        }
    }

    public static final class Metadata {
        /** Kept in memory here (the service keeps a preferences file). */
        public final Bundle values = new Bundle();
    }
}
