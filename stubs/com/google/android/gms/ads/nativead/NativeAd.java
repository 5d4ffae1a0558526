// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAd (no registry serves the SDK).
package com.google.android.gms.ads.nativead;

/** A loaded native ad; the stand-in's ads carry no content. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
