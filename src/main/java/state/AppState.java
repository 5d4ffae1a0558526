package state;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The store update manager of the app check the Splash started.
 */
public final class AppState {
    public static AppUpdateManager appUpdateManager;

    private AppState() {
    }
}
