// Stand-in for Firebase Remote Config's activate step after a fetch.
package config;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActivateStep implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfigClient client;

    public ActivateStep(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return client.activate();
    }
}
