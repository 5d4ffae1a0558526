// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize (no registry serves the SDK).
package com.google.android.gms.ads;

/** A banner size in density-independent pixels. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
