/*
 * Adapts one stored object to three callback interfaces, casting it to the type each callback
 * needs: a value source for create, a splash callback for onInitialized, and an analytics proxy
 * for handle. The handle path takes the analytics connector from the provider and tries to
 * register a listener under origin "clx", then under "crash". If either succeeds, it feeds the
 * proxy's queued breadcrumb handlers into a fresh breadcrumb source and points both the listener
 * and the proxy at the new sinks.
 */
package app.listeners;

import android.util.Log;

import crashlytics.AnalyticsListener;
import crashlytics.AnalyticsProxy;
import crashlytics.BlockingEventLogger;
import crashlytics.BreadcrumbHandler;
import crashlytics.BreadcrumbSource;
import crashlytics.Logger;
import crashlytics.OriginEventLogger;
import crashlytics.ValueFactory;
import crashlytics.ValueSource;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.zalnonex.AllNetworkPackages.AdsTemplate.MyApplication.AppInitListener;
import com.zalnonex.AllNetworkPackages.Splash;

import java.util.Iterator;
import java.util.Objects;

public final class CrashlyticsAnalyticsBridge implements AppInitListener, ValueFactory, Deferred.DeferredHandler {

    /**
     * Each of the three methods casts this field to a different type, so calling a callback whose
     * cast does not fit the supplied object throws ClassCastException.
     */
    public final Object target;

    public CrashlyticsAnalyticsBridge(Object target) {
        this.target = target;
    }

    @Override
    public final Object create() {
        return ((ValueSource) target).get();
    }

    @Override
    public final void onInitialized() {
        Splash.openMain(((Splash.SplashCallback) target).getOuter());
    }


    @Override
    public final void handle(Provider provider) {
        // Fails with NullPointerException before any logging or registration when no proxy was
        // supplied.
        final AnalyticsProxy target0 = (AnalyticsProxy) target;
        Objects.requireNonNull(target0);
        Logger logger = Logger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");

        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        OriginEventLogger originEventLogger = new OriginEventLogger(analyticsConnector);
        AnalyticsListener analyticsListener = new AnalyticsListener();
        AnalyticsConnector.AnalyticsConnectorHandle registerAnalyticsConnectorListener = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsListener);
        if (registerAnalyticsConnectorListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // A null handle means registration under the first origin failed. The "crash" origin
            // is tried only then, and if it succeeds, it is only warned about and then treated
            // like the first.
            registerAnalyticsConnectorListener = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsListener);
            if (registerAnalyticsConnectorListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registerAnalyticsConnectorListener != null) {
            logger.debug("Registered Firebase Analytics listener.");
            // The source is built with 12 as its only argument, and every handler queued on the
            // proxy is registered on it before it is handed to anyone.
            BreadcrumbSource breadcrumbSource = new BreadcrumbSource(12);
            BlockingEventLogger blockingEventLogger = new BlockingEventLogger(originEventLogger);
            // The replay of queued items from target0.pendingHandlers and the swap to the new sinks hold one
            // lock on target0, so they happen as a single step.
            synchronized (target0) {
                Iterator<BreadcrumbHandler> it = target0.pendingHandlers.iterator();
                while (it.hasNext()) {
                    breadcrumbSource.registerBreadcrumbHandler(it.next());
                }
                analyticsListener.breadcrumbSource = breadcrumbSource;
                analyticsListener.eventLogger = blockingEventLogger;
                target0.breadcrumbSource = breadcrumbSource;
                target0.eventLogger = blockingEventLogger;
            }
            return;
        }
        // Reached only when both origins returned null, and the proxy's sinks and queued handlers
        // are left as they were.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }


}
