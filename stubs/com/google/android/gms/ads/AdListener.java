// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener (no registry serves the SDK).
package com.google.android.gms.ads;

/** Receives the outcome of a banner (AdView) or native (AdLoader) load; every method does nothing by default. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
