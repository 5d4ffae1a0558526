// Stand-in for Crashlytics' blocking analytics event logger, which logs through an origin event logger.
package u7;

import c4.z;

public final class c_2 {
    private final z logger;

    public c_2(z logger) {
        this.logger = logger;
    }
}
