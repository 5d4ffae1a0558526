package base;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.NetworkUtils;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Asks before leaving the app: confirming calls the exit listener registered with NetworkUtils,
     * cancelling closes the dialog.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Yes", (dialog, which) -> NetworkUtils.getOnExitListener().onExit())
                .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                .show();
    }
}
