/*
 * Startup screen that requests consent, checks for an app update, refreshes remote settings and
 * then hands off to MainActivity. onCreate queues the consent update on the consent controller's
 * executor and attaches listeners to the update-info task. When online, onResume applies new
 * config settings and registers a RemoteConfigFetcher. After 7 s it runs a SplashCallback, which
 * hands control to the app-open manager, or opens MainActivity if the application is not
 * MyApplication. When offline, MainActivity opens after 2 s. onPause cancels the pending hand-off,
 * so a screen paused before the delay ends hands off only after it resumes.
 */
package com.zalnonex.AllNetworkPackages;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import common.NetworkUtils;

import com.google.android.gms.tasks.Task;
import async.AsyncRunner;

import base.BaseActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.MyApplication;

import components.ComponentRegistry;

import config.ConfigComponent;
import config.SettingsUpdateTask;
import config.RemoteConfigClient;
import config.RemoteConfigSettings;

import configsync.ListenerRegistry;

import consent.ConsentController;
import consent.ConsentManager;
import consent.ConsentProvider;
import consent.ConsentTask;

import consentconfig.ConsentRequest;

import app.listeners.CrashlyticsAnalyticsBridge;
import app.listeners.RemoteConfigFetcher;

import startup.AppCheckFailureListener;

import startup.AdState;
import startup.ConsentCallback;
import startup.SplashSuccessListener;

import state.AppState;

public class Splash extends BaseActivity {


    public RemoteConfigClient remoteConfig;
    public RemoteConfigFetcher fetcher;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that creates the
     * activity, so posted runnables run on the main thread.
     */
    public final Handler handler = new Handler();

    @SuppressLint("MissingPermission")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


        // Prepare and get Consent Manager

        ConsentManager manager = AdState.consentManager;
        // Only testDevice is set; every other request option keeps the builder's default.
        ConsentRequest.Builder builder = new ConsentRequest.Builder();
        builder.testDevice = false;
        ConsentRequest params = new ConsentRequest(builder);
        // The manager read from AdState above is replaced by the provider's manager, which is then
        // stored back in AdState.
        manager = ConsentProvider.get(this).getManager();
        AdState.consentManager = manager;
        ConsentCallback callback = new ConsentCallback(this);
        // The flag is set under the manager's own lock, before the update task is queued.
        synchronized (manager.lock) {
            manager.updateRequested = true;
        }
        // the consent update runs on the controller's executor
        ConsentController controller = manager.controller;
        controller.executor.execute(new ConsentTask(controller, this, params, callback));
        // If consent already allows ads, ad state is set up right away, without waiting for the
        // update that was just queued.
        if (manager.canRequestAds())
            AdState.init(this);


        AppState.appUpdateManager = AppUpdateManagerFactory.create(this);

        // Success continues through SplashSuccessListener. Failure goes to AppCheckFailureListener.
        Task<AppUpdateInfo> task = AppState.appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(new SplashSuccessListener(Splash.this));
        task.addOnFailureListener(new AppCheckFailureListener());




    }

    @Override
    public final void onResume() {
        super.onResume();



        if (NetworkUtils.isNetworkAvailable(Splash.this)) {
            remoteConfig = ComponentRegistry.getDefault().getProvider(ConfigComponent.class).get();
            RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
            builder.fetchInterval = 3600L;
            RemoteConfigSettings settings = new RemoteConfigSettings(builder);
            // The settings update runs on remoteConfig's own executor rather than on the main
            // thread.
            AsyncRunner.run(remoteConfig.executor, new SettingsUpdateTask(remoteConfig, settings));

            fetcher = new RemoteConfigFetcher(Splash.this);
            ListenerRegistry registry = remoteConfig.listenerRegistry;
            synchronized (registry) {
                // The fetcher is added under the registry's lock, the same lock onPause takes to
                // remove it.
                registry.listeners.add(fetcher);
                registry.refresh();
            }

            handler.postDelayed(new SplashCallback() {
                public void run() {
                    Application application = getApplication();
                    if (!(application instanceof MyApplication)) {
                        openMain(Splash.this);
                        return;
                    }

                    MyApplication app = (MyApplication) application;
                    // Inside this callback, this is the SplashCallback and not the activity;
                    // getOuter reaches the Splash behind it.
                    CrashlyticsAnalyticsBridge listener = new CrashlyticsAnalyticsBridge(this);
                    app.appOpenManager.init(Splash.this, listener);
                }
            }, 7000);

        } else {

            // When offline, the config refresh and the app-open step are skipped entirely.
            handler.postDelayed(new Runnable() {
                public void run() {
                    openMain(Splash.this);
                }
            }, 2000);

        }

    }

    /** Drops this resume's fetcher and pending hand-off; the next resume sets both up again. */
    @Override
    public final void onPause() {
        super.onPause();
        // A null token removes every pending runnable on this handler, covering both the 7 s and
        // the 2 s hand-off.
        handler.removeCallbacksAndMessages(null);
        // fetcher stays null until an online resume. Whenever it is set, remoteConfig was set in
        // that same resume, so the lookup below has a registry to use.
        if (fetcher != null) {
            synchronized (remoteConfig.listenerRegistry) {
                remoteConfig.listenerRegistry.listeners.remove(fetcher);
            }
        }
    }

    /**
     * Starts MainActivity from the given Splash without finishing it, so the Splash stays on the
     * back stack.
     */
    public static void openMain(Splash activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * The hand-off posted 7 s after resume; getOuter() is the Splash that posted it.
     */
    public abstract class SplashCallback implements Runnable {
        public Splash getOuter() {
            return Splash.this;
        }
    }


}
