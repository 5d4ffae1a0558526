/*
 * An AppInitListener whose onInitialized does nothing when called.
 */
package com.zalnonex.AllNetworkPackages.AdsTemplate;

public final class EmptyInitListener implements MyApplication.AppInitListener {
    @Override
    public void onInitialized() {
    }
}
