/*
 * Button handler that cancels its dialog, so any cancel listener set on it runs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener{

    public DialogCancelListener(){}
    @Override
    final public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
