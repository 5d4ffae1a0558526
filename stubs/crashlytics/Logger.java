// Stand-in for Crashlytics' logger.
package crashlytics;

import android.util.Log;

/**
 * Writes debug and warning lines to logcat only when Log.isLoggable allows their level.
 */
public final class Logger {
    public static final Logger DEFAULT = new Logger();

    private static final String TAG = "FirebaseCrashlytics";

    public void debug(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void warn(String message, Throwable t) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, t);
        }
    }
}
