package common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.appstornado.allnetworkpackages.allsimpackages.R;

/**
 * The "loading ad" dialog a list shows while it waits for an interstitial.
 */
public class LoadingDialog extends Dialog {

    /** Runs the list's delayed open; emptied when the screen is destroyed, so no open outlives it. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_prepair_loading_ads);
        ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null);
        });
    }
}
