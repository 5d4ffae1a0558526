/*
 * Opens the phone dialer with a USSD string built from the dialog's text field, placing the
 * entered code between "*123*" and "#". ACTION_DIAL only shows the number in the dialer and does
 * not place the call.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnonex.AllNetworkPackages.Ufone_Packages;

public final class UfoneDialListener implements DialogInterface.OnClickListener{
    public final Ufone_Packages activity;
    public final EditText codeInput;
    public UfoneDialListener(Ufone_Packages activity, EditText codeInput){
        this.activity = activity;
        this.codeInput = codeInput;
    }
    @Override
    final public void onClick(DialogInterface dialog, int which) {
        String code = codeInput.getText().toString();
        String str = "*123*" + code + "#";
        // In practice only the '#' changes, to %23, because a bare '#' would start a URI fragment.
        // For example, code "12345" gives "tel:*123*12345%23".
        str = str.replace("*", Uri.encode("*"));
        str = str.replace("#", Uri.encode("#"));
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + str));
        // Empty input gets the toast instead of the dialer.
        if(code.isEmpty()){
            Toast.makeText(activity,"Enter 14-digit code", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
