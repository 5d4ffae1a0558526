// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest (no registry serves the SDK).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The parameters of one ad request; the stand-in loads nothing, so they are only carried. */
public class AdRequest {
    private final Map<String, Bundle> networkExtras;

    public AdRequest(Builder builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static class Builder {
        private final Map<String, Bundle> networkExtras = new HashMap<>();

        /** Extras for the mediation adapter class, e.g. {"collapsible": "bottom"}. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
