package app.offers;

import a1.o_2;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class WaridAdCallback extends o_2 {
    public final WaridAdRunnable adRunnable;

    // Opens the offer after the interstitial and drops the used ad.
    @Override
    public void g() {
        WaridOffersFragment.openDetail(
                adRunnable.itemClickListener.fragment,
                adRunnable.parent,
                adRunnable.position
        );
        // Cleared after opening so the next tap's runnable can't reuse this ad.
        adRunnable.itemClickListener.fragment.interstitialAd = null;
    }
}
