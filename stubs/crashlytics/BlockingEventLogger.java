// Stand-in for Crashlytics' blocking analytics event logger, which logs through an origin event logger.
package crashlytics;

public final class BlockingEventLogger {
    private final OriginEventLogger logger;

    public BlockingEventLogger(OriginEventLogger logger) {
        this.logger = logger;
    }
}
