package com.zalnonex.AllNetworkPackages.AdsTemplate;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The app: its app-open ad manager follows every activity and the process lifecycle.
 */
public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    /**
     * Runs once the start-up step (the app-open ad, when one is shown) is over.
     */
    public interface AppInitListener {
        void onInitialized();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
