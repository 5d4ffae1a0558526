package utils;

import android.os.Handler;

import common.LoadingDialog;

public final class HandlerUtils {

    /**
     * Shows the dialog and returns its main-looper handler to post the delayed step on; a step
     * still pending from an earlier tap is dropped, so only the latest tap opens.
     */
    public static Handler getHandler(LoadingDialog dialog) {
        dialog.show();
        dialog.handler.removeCallbacksAndMessages(null);
        return dialog.handler;
    }
}
