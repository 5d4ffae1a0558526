package startup;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app check's failure listener: logs the failure; the start goes on.
 */
public final class AppCheckFailureListener implements OnFailureListener {
    @Override
    public void onFailure(@NonNull Exception e) {
        Log.w("AppCheck", "App update check failed", e);
    }
}
