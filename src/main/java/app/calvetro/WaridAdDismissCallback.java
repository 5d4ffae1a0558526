/*
 * When the shown interstitial closes, this opens the detail for the remembered click and clears
 * the fragment's ad, so a later delayed click opens the detail directly unless a new ad has
 * loaded.
 */
package app.calvetro;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class WaridAdDismissCallback extends FullScreenContentCallback {
    public final WaridDelayedItemClick delayed;

    public WaridAdDismissCallback(WaridDelayedItemClick delayed) {
        this.delayed = delayed;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        WaridDataFragment.openDetail(delayed.listener.fragment,delayed.view,delayed.position);
        delayed.listener.fragment.interstitialAd = null;
    }
}
