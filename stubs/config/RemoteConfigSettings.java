// Stand-in for Firebase Remote Config's settings: the minimum fetch interval in seconds.
package config;

public final class RemoteConfigSettings {
    public final long fetchInterval;

    public RemoteConfigSettings(Builder builder) {
        this.fetchInterval = builder.fetchInterval;
    }

    public static final class Builder {
        public long fetchInterval;
    }
}
