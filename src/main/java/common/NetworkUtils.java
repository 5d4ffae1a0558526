/*
 * Checks whether the device has a connected active network, and keeps one process-wide exit
 * listener in a static field that the setter replaces and the getter returns. The network check
 * and the listener share no state.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check, and the app's exit listener (registered by app.listeners.AppStartHandler, called by
 * BaseActivity.showExitDialog).
 */
public final class NetworkUtils {
    private static OnExitListener onExitListener;

    public interface OnExitListener {
        void onExit();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does one that exists but is not
        // connected.
        return info != null && info.isConnected();
    }

    public static void setOnExitListener(OnExitListener listener) {
        onExitListener = listener;
    }

    public static OnExitListener getOnExitListener() {
        return onExitListener;
    }
}
