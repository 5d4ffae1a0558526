/*
 * Finishes a deferred tap after its interstitial. When the ad is dismissed, and also when it fails
 * to show, the callback opens the saved row's detail and clears the fragment's stored ad.
 */
package app.sms.fragments;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class WaridAdClosedCallback extends FullScreenContentCallback {
    public final WaridDelayedClickRunnable runnable;

    public WaridAdClosedCallback(WaridDelayedClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Uses the fragment, list and position captured when the row was tapped.
        WaridSmsFragment.openWaridSmsDetail(runnable.listener.fragment, runnable.view, runnable.position);
        runnable.listener.fragment.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
