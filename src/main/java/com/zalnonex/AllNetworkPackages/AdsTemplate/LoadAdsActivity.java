/*
 * A waiting screen that loads an interstitial using the ad unit id passed in its intent and shows
 * it as soon as it loads. If loading fails, it opens the activity named in the intent directly and
 * finishes. In the success case, opening the next screen is left to InterstitialContentCallback,
 * which receives this activity. startNextActivity copies a fixed set of extras from this intent to
 * the next one. Any pause or back press ends this screen.
 */
package com.zalnonex.AllNetworkPackages.AdsTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import adcallbacks.InterstitialContentCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoadAdsActivity extends BaseActivity {
    public InterstitialAd interstitialAd;
    public String nextClassName;
    public String interstitialId;
    /**
     * Fallback for the int extras "id" and "tv" when the incoming intent lacks them.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepair_loading_ads);
        // Must be a fully qualified class name, because startNextActivity resolves it with
        // Class.forName.
        nextClassName = getIntent().getStringExtra("nextclassname");
        interstitialId = getIntent().getStringExtra("interstitialid");
        AdRequest request = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, interstitialId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        LoadAdsActivity.this.interstitialAd = ad;
                        Log.i("com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity", "onAdLoaded");
                        if (LoadAdsActivity.this.interstitialAd != null) {

                            // The content callback is attached before show so that it receives the
                            // ad's full-screen events.
                            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(LoadAdsActivity.this));
                            LoadAdsActivity.this.interstitialAd.show(LoadAdsActivity.this);

                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    // Without an ad the next screen opens directly.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity", loadAdError.toString());
                        LoadAdsActivity.this.interstitialAd = null;

                        try {
                            // A name that matches no class is only printed, and the screen still
                            // finishes below, so no next screen opens.
                            startNextActivity(LoadAdsActivity.this, LoadAdsActivity.this.nextClassName);

                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                        LoadAdsActivity.this.finish();
                    }
                });
    }

    public static void startNextActivity(LoadAdsActivity activity, String className) throws ClassNotFoundException {
        Intent i = new Intent(activity, Class.forName(className));
        // Only these eight extras are forwarded; any other extra on the incoming intent is
        // dropped.
        i.putExtra("url", activity.getIntent().getStringExtra("url"));
        i.putExtra("id", activity.getIntent().getIntExtra("id", DEFAULT_VALUE));
        i.putExtra("tv", activity.getIntent().getIntExtra("tv", DEFAULT_VALUE));
        i.putExtra("title", activity.getIntent().getStringExtra("title"));
        i.putExtra("key1", activity.getIntent().getStringExtra("key1"));
        i.putExtra("for_bg_color", activity.getIntent().getStringExtra("for_bg_color"));
        i.putExtra("bookmark", activity.getIntent().getStringExtra("bookmark"));
        i.putExtra("cat", activity.getIntent().getStringExtra("cat"));
        // A new task flag lets the start work even when the caller is finishing right after.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on every pause means this screen never stays in the back stack once anything
        // covers it.
        finish();
    }


}
