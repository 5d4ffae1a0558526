package state;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The app check (store update manager) the Splash started.
 */
public final class AppState {
    public static AppUpdateManager appCheck;

    private AppState() {
    }
}
