package startup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentManager;

/**
 * The consent manager of the running app, and the one-time ads initialisation it allows.
 */
public final class AdState {
    public static ConsentManager consentManager;
    private static boolean initialized;

    private AdState() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        MobileAds.initialize(context);
    }
}
