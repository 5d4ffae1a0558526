/*
 * Handles dismissal of the interstitial shown for a Warid offer tap: it opens that offer through
 * the runnable's fragment, parent and position, then nulls the fragment's ad field.
 */
package app.offers;

import com.google.android.gms.ads.FullScreenContentCallback;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class WaridAdCallback extends FullScreenContentCallback {
    public final WaridAdRunnable adRunnable;

    // Opens the offer after the interstitial and drops the used ad.
    @Override
    public void onAdDismissedFullScreenContent() {
        WaridOffersFragment.openDetail(
                adRunnable.itemClickListener.fragment,
                adRunnable.parent,
                adRunnable.position
        );
        adRunnable.itemClickListener.fragment.interstitialAd = null;
    }
}
