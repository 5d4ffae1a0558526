/*
 * Handles dismissal of the interstitial shown for a Telenor offer tap: it opens that offer through
 * the runnable's fragment, parent and position, then clears the fragment's ad field.
 */
package app.offers;

import com.google.android.gms.ads.FullScreenContentCallback;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class TelenorAdCallback extends FullScreenContentCallback {
    public final TelenorAdRunnable adRunnable;

    // Opens the offer after the interstitial and drops the used ad.
    @Override
    public void onAdDismissedFullScreenContent() {
        TelenorOffersFragment.openDetail(
                adRunnable.itemClickListener.fragment,
                adRunnable.parent,
                adRunnable.position
        );
        adRunnable.itemClickListener.fragment.interstitialAd = null;
    }
}
