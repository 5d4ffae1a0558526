// Stand-in for Firebase Remote Config's config-update listener.
package configsync;

import config.RemoteConfigException;

public interface ConfigUpdateListener {
    void onUpdate();

    void onError(RemoteConfigException exception);
}
