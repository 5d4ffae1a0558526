// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdError (no registry serves the SDK).
package com.google.android.gms.ads;

/** An error reported by an ad: code, message and the domain that raised it. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
