// Stand-in for the Google Mobile Ads SDK class com.google.ads.mediation.admob.AdMobAdapter (no registry serves the SDK).
package com.google.ads.mediation.admob;

/** The AdMob network adapter; only its class is used, as the key of AdRequest.Builder.addNetworkExtrasBundle. */
public class AdMobAdapter {
}
