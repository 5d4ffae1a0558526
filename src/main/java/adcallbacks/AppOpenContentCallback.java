package adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalnonex.AllNetworkPackages.AdsTemplate.AppOpenManager;
import com.zalnonex.AllNetworkPackages.AdsTemplate.MyApplication;

/**
 * Follows a shown app-open ad: once it is gone, the ad is dropped, the next one loads and a pending
 * start-up listener runs.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
        MyApplication.AppInitListener listener = manager.pendingListener;
        manager.pendingListener = null;
        if (listener != null) {
            listener.onInitialized();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
