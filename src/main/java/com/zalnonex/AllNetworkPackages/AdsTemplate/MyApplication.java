package com.zalnonex.AllNetworkPackages.AdsTemplate;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The app: its initializer is the app-open ad manager, which follows every activity and the process
 * lifecycle.
 */
public class MyApplication extends Application {
    public AppOpenManager initializer;

    /**
     * Runs once the start-up step (the app-open ad, when one is shown) is over.
     */
    public interface AppInitListener {
        void onInitialized();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializer = new AppOpenManager();
        registerActivityLifecycleCallbacks(initializer);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(initializer);
    }
}
