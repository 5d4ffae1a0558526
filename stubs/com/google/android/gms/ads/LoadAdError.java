// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError (no registry serves the SDK).
package com.google.android.gms.ads;

/** The error a failed ad load reports; the stand-in fails a load only when the unit id is null or empty. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
