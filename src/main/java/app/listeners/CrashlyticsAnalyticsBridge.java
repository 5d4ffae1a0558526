package app.listeners;

import android.util.Log;

import c4.z;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.zalnonex.AllNetworkPackages.AdsTemplate.MyApplication.AppInitListener;
import com.zalnonex.AllNetworkPackages.Splash;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Each interface method casts target to a different type. The object passed in must match the
 * method that will be called, or the cast throws ClassCastException.
 */
public final class CrashlyticsAnalyticsBridge implements AppInitListener, r3.b_2.a_2, Deferred.DeferredHandler {

    public final Object target;

    public CrashlyticsAnalyticsBridge(Object target) {
        this.target = target;
    }

    @Override
    public final Object b() {
        return ((q3.c_2) target).a();
    }

    @Override
    public final void onInitialized() {
        Splash.openMain(((Splash.SplashCallback) target).getOuter());
    }


    @Override
    public final void handle(Provider provider) {
        final s7.a_2 target0 = (s7.a_2) target;
        Objects.requireNonNull(target0);
        e5.e logger = e5.e.R;
        logger.f("AnalyticsConnector now available.");

        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        z originEventLogger = new z(analyticsConnector);
        s7.b_2 analyticsListener = new s7.b_2();
        // Registration is tried under the "clx" origin first and then under "crash". Only a null
        // result from both leads to the final warning.
        AnalyticsConnector.AnalyticsConnectorHandle registerAnalyticsConnectorListener = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsListener);
        if (registerAnalyticsConnectorListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registerAnalyticsConnectorListener = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsListener);
            if (registerAnalyticsConnectorListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registerAnalyticsConnectorListener != null) {
            logger.f("Registered Firebase Analytics listener.");
            i4.d_2 breadcrumbSource = new i4.d_2(12);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            u7.c_2 blockingEventLogger = new u7.c_2(originEventLogger);
            // The replay of queued items from target0.c and the swap to the new sinks hold one
            // lock on target0, so they happen as a single step.
            synchronized (target0) {
                Iterator it = ((ArrayList) target0.c).iterator();
                while (it.hasNext()) {
                    breadcrumbSource.k((v7.a_2) it.next());
                }
                analyticsListener.b = breadcrumbSource;
                analyticsListener.a = blockingEventLogger;
                target0.b = breadcrumbSource;
                target0.a = blockingEventLogger;
            }
            return;
        }
        // Reached only when both registration attempts returned null.
        logger.n("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }


}
