// Stand-in for Firebase Remote Config's settings update: stores the settings into the fetch metadata.
package config;

public final class SettingsUpdateTask implements Runnable {
    private final RemoteConfigClient client;
    private final RemoteConfigSettings settings;

    public SettingsUpdateTask(RemoteConfigClient client, RemoteConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public void run() {
        client.fetchHandler.metadata.values.putLong("minimum_fetch_interval_in_seconds", settings.fetchInterval);
    }
}
