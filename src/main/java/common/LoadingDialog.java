package common;

import android.app.Dialog;
import android.content.Context;

import com.appstornado.allnetworkpackages.allsimpackages.R;

/**
 * The "loading ad" dialog a list shows while it waits for an interstitial.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_prepair_loading_ads);
    }
}
