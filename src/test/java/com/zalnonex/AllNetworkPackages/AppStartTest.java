/*
 * Starts the app through the launcher activity the package manager resolves, then checks the path
 * from Splash through consent and the remote-config fetch to MainActivity, online and offline. It
 * also covers a failed fetch, the app-open ad shown on return to the foreground, and the
 * Crashlytics analytics bridge. reset clears the static RemoteConfig values, the showing flag, and
 * the shared config client's template and listeners before each test. Time moves only through
 * idle(ms) on the main looper, so the 7 s and 2 s delays are hit to the millisecond.
 */
package com.zalnonex.AllNetworkPackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalnonex.AllNetworkPackages.AdsTemplate.AppOpenManager;
import com.zalnonex.AllNetworkPackages.AdsTemplate.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.RemoteConfig;
import analytics.LocalAnalyticsConnector;
import app.listeners.CrashlyticsAnalyticsBridge;
import components.ComponentRegistry;
import config.ConfigComponent;
import config.RemoteConfigClient;
import consent.ConsentManager;
import crashlytics.AnalyticsProxy;
import startup.AdState;

/** The app's start from its launcher: Splash, consent, remote config, the app-open step, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    MyApplication app;
    RemoteConfigClient client;

    @Before
    public void reset() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        RemoteConfig.values.clear();
        AppOpenManager.isShowingAd = false;
        // The config client the component registry provides. Its template decides what a fetch
        // returns, and a null template makes the fetch fail.
        client = ComponentRegistry.getDefault().getProvider(ConfigComponent.class).get();
        client.template = new HashMap<>();
        // Drops listeners left by an earlier test's start, so only this run's listeners are
        // notified.
        client.listenerRegistry.listeners.clear();
    }

    static void idle(long ms) {
        // idleFor advances the looper clock and runs every task due by then; idle(0) runs only the
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Sets the network, then starts the activity the package manager gives for the app's launcher intent. */
    @SuppressWarnings("unchecked")
    ActivityController<Activity> launch(boolean online) throws Exception {
        // A connected Wi-Fi NetworkInfo makes NetworkUtils.isNetworkAvailable true, and null makes
        // it false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent checks that the manifest's launcher is the Splash rather
        // than assuming it.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), intent).setup();
        // Runs the tasks setup left due now, before the screen's class is checked.
        idle(0);
        assertEquals(Splash.class, c.get().getClass());
        return c;
    }

    /** Starts the screen the intent names and checks it is MainActivity with its six operator logos. */
    static MainActivity openMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.mobilink, R.id.ufone, R.id.zong, R.id.telenor, R.id.warid, R.id.ptcl}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        return main;
    }

    @Test
    public void startOnlineFetchesConfigAndOpensMainThroughTheAppOpenStep() throws Exception {
        Map<String, String> template = new HashMap<>();
        // Each key gets its own value, "id-" plus the key, so the comparison below shows that
        // every fetched value landed under its own key.
        for (String key : new String[]{"AppOpen", "NativeMainScreen", "BannerJazzSms", "InterstitialListingJazzSMS", "InterstitialZongCall", "NativeExit"}) {
            template.put(key, "id-" + key);
        }
        client.template = template;
        ActivityController<Activity> splash = launch(true);

        ConsentManager consent = AdState.consentManager;
        assertFalse("the consent update ran", consent.updateRequested);
        assertTrue(consent.canRequestAds());
        Map<String, String> filled = new HashMap<>();
        // Keys with empty values are left out, so the map can equal the template, which holds only
        // non-empty values.
        RemoteConfig.values.forEach((k, v) -> { if (!v.isEmpty()) filled.put(k, v); });
        assertEquals(template, filled);

        // First start: no app-open ad held, so MainActivity opens at 7 s and an ad is loaded for later.
        AppOpenManager manager = app.appOpenManager;
        idle(6900);
        assertNull(nextStarted());
        // 6900 ms and then 100 ms pin the open to exactly 7000 ms.
        idle(100);
        openMain(nextStarted());
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);

        // Back on the Splash (it stays under MainActivity): the held ad is shown first, MainActivity opens on dismissal.
        splash.pause().stop().restart().resume();
        idle(6999);
        // Runs only the next queued task, the step due at 7 s, which shows the held ad; the
        // dismissal it posts stays queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull("waits for the ad's dismissal", manager.pendingListener);
        assertNull(nextStarted());
        // Runs the queued dismissal, which opens MainActivity and loads the next ad.
        idle(0);
        openMain(nextStarted());
        assertNull(manager.pendingListener);
        assertNotSame(held, manager.appOpenAd);
        assertNotNull("the next ad is loaded", manager.appOpenAd);
    }

    @Test
    public void startOfflineOpensMainOnceTwoSecondsAfterTheLastResumeWithEveryAdSlotHidden() throws Exception {
        // Ids that would fill these slots if they were fetched; offline nothing is fetched, so
        // both rows end hidden.
        client.template.put("NativeMainScreen", "native");
        client.template.put("BannerMainScreenCollapse", "banner");
        ActivityController<Activity> splash = launch(false);
        idle(1000);
        // Resuming restarts the 2 s wait: nothing has opened 1900 ms after the resume, and
        // MainActivity opens at 2000 ms.
        splash.pause().resume(); // e.g. a system dialog over the splash
        idle(1900);
        assertNull(nextStarted());
        idle(100);
        MainActivity main = openMain(nextStarted());
        // Only one start, even though the Splash resumed twice.
        assertNull(nextStarted());
        assertTrue(RemoteConfig.values.isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.Laynative).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layoutone).getVisibility());
    }

    @Test
    public void failedFetchShowsToastAndWritesNoValue() throws Exception {
        // A null template makes the fetch fail.
        client.template = null;
        launch(true);
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        assertTrue(RemoteConfig.values.isEmpty());
    }

    @Test
    public void appOpenAdOnReturnToForeground() throws Exception {
        AppOpenManager manager = app.appOpenManager;
        // Keeps only this app's manager among the observers of the JVM-wide ProcessLifecycleOwner.
        freshProcessLifecycle(manager);
        // Attaches ProcessLifecycleOwner to this application, so the app's stop and start reach
        // the manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Offline, yet the first start still loads an app-open ad, as the next check shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        // The app's first start: no ad held, so one is loaded.
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);
        int[] shown = {0};
        // Counts the calls to the manager's pending listener, which is how a shown ad is observed
        // here.
        manager.pendingListener = () -> shown[0]++;

        // While this flag says an ad is showing, a return to the foreground leaves the held ad
        // alone.
        AppOpenManager.isShowingAd = true;
        backToForeground(main);
        assertEquals("not shown while one is showing", 0, shown[0]);
        assertSame(held, manager.appOpenAd);

        AppOpenManager.isShowingAd = false;
        backToForeground(main);
        assertEquals("a fresh ad is shown", 1, shown[0]);
        assertNotSame(held, manager.appOpenAd);
        held = manager.appOpenAd;
        assertNotNull(held);

        manager.pendingListener = () -> shown[0]++;
        // Moves the load time back 14,400,001 ms, one millisecond past 4 hours.
        manager.loadTime -= 4 * 3600_000L + 1;
        backToForeground(main);
        assertEquals("an ad older than 4 h is not shown", 1, shown[0]);
        assertNotSame("it is replaced by a new one", held, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);

        // Leave the process lifecycle stopped for the tests that follow.
        main.pause().stop().destroy();
        idle(1000);
    }

    static void backToForeground(ActivityController<?> c) {
        c.pause().stop();
        // The second of stop lets ProcessLifecycleOwner's delayed stop fire, so the restart counts
        // as a return to the foreground.
        idle(1000);
        c.restart().resume();
        idle(0);
    }

    /** ProcessLifecycleOwner is one per JVM: drop what earlier tests' applications left on it. */
    @SuppressWarnings("unchecked")
    static void freshProcessLifecycle(LifecycleObserver keep) throws Exception {
        Object owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> stale = new ArrayList<>();
        // The registry's observer map is private, so it is read through reflection.
        for (Map.Entry<LifecycleObserver, ?> e : (Iterable<Map.Entry<LifecycleObserver, ?>>) field(registry, "mObserverMap").get(registry)) {
            if (e.getKey() != keep) stale.add(e.getKey());
        }
        stale.forEach(registry::removeObserver);
        // Zero counters with the pause and stop marked as sent match a process with no started
        // activity, so the next start emits a fresh start event.
        field(owner, "mStartedCounter").set(owner, 0);
        field(owner, "mResumedCounter").set(owner, 0);
        field(owner, "mPauseSent").set(owner, true);
        field(owner, "mStopSent").set(owner, true);
    }

    static Field field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        // These fields are private, so access has to be forced.
        f.setAccessible(true);
        return f;
    }

    @Test
    public void crashlyticsBridgeRegistersUnderClxOrCrashAndReplaysBreadcrumbHandlers() {
        // Three cases: no origin taken, only "clx" taken, and both taken.
        for (String[] taken : new String[][]{{}, {"clx"}, {"clx", "crash"}}) {
            LocalAnalyticsConnector connector = new LocalAnalyticsConnector();
            for (String origin : taken) connector.registerAnalyticsConnectorListener(origin, (id, extras) -> { });
            AnalyticsProxy proxy = new AnalyticsProxy();
            List<String> crumbs = new ArrayList<>();
            proxy.pendingHandlers.add(crumbs::add);
            new CrashlyticsAnalyticsBridge(proxy).handle(() -> connector);

            Bundle none = new Bundle();
            connector.logEvent("app", "purchase", none);
            // With fewer than two origins taken the bridge registers; with both taken it registers
            // nothing.
            boolean registered = taken.length < 2;
            // A registered bridge replays the pending handler, so the logged event name reaches
            // crumbs.
            assertEquals(registered ? List.of("purchase") : List.of(), crumbs);
            assertEquals(registered, proxy.breadcrumbSource != null && proxy.eventLogger != null);
            // The bridge uses "clx" when it is free and falls back to "crash" otherwise.
            String expected = taken.length == 0 ? "clx" : "crash";
            // A second registration under that origin returns null, which shows the bridge already
            // holds it.
            if (registered) assertNull("registered under " + expected, connector.registerAnalyticsConnectorListener(expected, (id, extras) -> { }));
        }
    }
}
