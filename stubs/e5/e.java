// Stand-in for Crashlytics' logger.
package e5;

import android.util.Log;

public final class e {
    public static final e R = new e();

    private static final String TAG = "FirebaseCrashlytics";

    public void f(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void n(String message, Throwable t) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, t);
        }
    }
}
