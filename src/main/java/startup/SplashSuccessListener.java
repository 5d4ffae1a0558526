/*
 * Starts an immediate in-app update over the Splash when the store's update check reports an
 * update that allows the immediate type, and otherwise does nothing. The update manager is read
 * from AppState's static field, so that field must be set before this listener runs.
 */
package startup;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zalnonex.AllNetworkPackages.Splash;

import state.AppState;

/**
 * The app check's result: when the store has an update, the update flow starts over the Splash.
 */
public final class SplashSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * The request code that comes back with the update flow's activity result on the Splash.
     */
    public static final int UPDATE_REQUEST_CODE = 100;
    public final Splash activity;

    public SplashSuccessListener(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                AppState.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failure to launch the update intent is only logged and does not propagate to
                // the caller.
                Log.e("AppCheck", "Could not start the update flow", e);
            }
        }
    }
}
