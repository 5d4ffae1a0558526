/*
 * When the interstitial shown for a deferred tap is dismissed, this callback opens that row's
 * detail screen using the list and position the runnable captured.
 */
package app.sms.fragments;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class UfoneAdClosedCallback extends FullScreenContentCallback {
    public final UfoneDelayedClickRunnable runnable;

    public UfoneAdClosedCallback(UfoneDelayedClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        UfoneSmsFragment.openUfoneSmsDetail(runnable.listener.fragment, runnable.view, runnable.position);
        // Drops the used ad, so a later delayed tap shows nothing unless a newer load has stored
        // another ad.
        runnable.listener.fragment.interstitialAd = null;
    }
}
