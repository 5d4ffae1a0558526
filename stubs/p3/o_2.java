// Stand-in for Firebase Remote Config's fetch step: copies the client's template into the fetched values,
// or fails when the server cannot be reached. It fetches on every call: it keeps no fetch time to throttle by.
package p3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Map;

public final class o_2 implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private final b_2 handler;

    public o_2(b_2 handler, long minimumFetchInterval, Map<String, String> customHeaders) {
        this.handler = handler;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        Map<String, String> template = handler.client.template;
        if (template == null) {
            return Tasks.forException(new x8.e("The remote-config server cannot be reached."));
        }
        handler.e.configs = new HashMap<>(template);
        return Tasks.forResult(handler.e.configs);
    }
}
