package utils;

import android.os.Handler;
import android.os.Looper;

import common.LoadingDialog;

public final class HandlerUtils {

    /** Shows the dialog and returns a main-looper handler to post the delayed step on. */
    public static Handler getHandler(LoadingDialog dialog) {
        dialog.show();
        return new Handler(Looper.getMainLooper());
    }
}
