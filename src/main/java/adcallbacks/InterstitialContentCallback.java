package adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;

/**
 * The loading screen's interstitial events: once the ad is dismissed, or fails to show, the next
 * screen opens and the loading screen finishes.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final LoadAdsActivity activity;

    public InterstitialContentCallback(LoadAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        openNext();
    }

    private void openNext() {
        activity.interstitialAd = null;
        try {
            LoadAdsActivity.startNextActivity(activity, activity.nextClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
