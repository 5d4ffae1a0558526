/*
 * Holds one app-open ad. It shows the ad when the app comes to the foreground or when init is
 * called, and otherwise loads a new one. The activity lifecycle callbacks keep currentActivity
 * pointing at the most recently started or resumed activity. Both showing and loading go through
 * currentActivity, so it must be set before loadAd runs. isAdAvailable gates every show and every
 * load, so an expired ad is never shown and a fresh one is never reloaded.
 */
package com.zalnonex.AllNetworkPackages.AdsTemplate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.Date;

import adcallbacks.AppOpenContentCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so one flag is shared by all instances. It is only read in this class, always before
     * a show.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, which isAdAvailable compares against the
     * current time.
     */
    public long loadTime;
    /** Runs when the ad shown by init is dismissed. */
    public MyApplication.AppInitListener pendingListener;


    public AppOpenManager() {

    }
    /**
     * Returns at once while a fresh ad is held. currentActivity must be non-null, because the ad
     * unit id is read through it.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // The time is stamped at load, not at show, so the four-hour window runs
                        // from when the ad arrived.
                        AppOpenManager.this.loadTime = (new Date()).getTime();

                    }

                    // Failures are ignored; the next ON_START tries to load again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(null, currentActivity.getString(R.string.AppOpen), request, loadCallback);
    }
    /**
     * Shows the held ad and runs the listener once it is dismissed; with no fresh ad, runs the
     * listener at once and loads one.
     */
    public void init(Activity activity, MyApplication.AppInitListener listener) {
        currentActivity = activity;
        // The listener is stored only when an ad is actually shown; in every other case it runs
        // immediately below.
        if (!isShowingAd && isAdAvailable()) {
            pendingListener = listener;
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
            appOpenAd.show(activity);
            return;
        }
        listener.onInitialized();
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // If an ad is already showing while a fresh one is held, the else branch's loadAd returns
        // at once, so nothing new is requested.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    // A loaded ad counts as available for four hours.
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000. An ad loaded at time t counts as available until just
        // before t plus four hours; after that it is treated as absent and loadAd replaces it.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field when any activity is destroyed, even one that is not the current one.
        currentActivity = null;
    }


}
