// Stand-in for Firebase Remote Config's activate step after a fetch.
package w7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import config.RemoteConfigClient;

public final class n0_2 implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfigClient client;

    public n0_2(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return client.activate();
    }
}
