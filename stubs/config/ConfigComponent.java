// Stand-in for Firebase Remote Config's component: provides the app's one remote-config client.
package config;

import com.google.firebase.inject.Provider;

public final class ConfigComponent implements Provider<RemoteConfigClient> {
    private final RemoteConfigClient client = new RemoteConfigClient();

    @Override
    public RemoteConfigClient get() {
        return client;
    }
}
