// Stand-in for Firebase Remote Config's fetch step: copies the client's template into the fetched values,
// or fails when the server cannot be reached. It fetches on every call: it keeps no fetch time to throttle by.
package config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FetchStep implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private final FetchHandler handler;

    public FetchStep(FetchHandler handler, long minimumFetchInterval, Map<String, String> customHeaders) {
        this.handler = handler;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        Map<String, String> template = handler.client.template;
        if (template == null) {
            return Tasks.forException(new RemoteConfigException("The remote-config server cannot be reached."));
        }
        handler.fetchedConfigs.configs = new HashMap<>(template);
        return Tasks.forResult(handler.fetchedConfigs.configs);
    }
}
