/*
 * Cancels the dialog it is attached to, whatever button index arrives in which; nothing else
 * happens.
 */
package app.listeners;

import android.content.DialogInterface;

public final class UfoneCancelDialogListener implements DialogInterface.OnClickListener{

    public UfoneCancelDialogListener(){}
    @Override
    final public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
