/*
 * Full-screen ad callback: once the interstitial is dismissed, it opens TelenorOffersFragment's
 * detail screen for the row stored in the TelenorDelayedClick, then clears the fragment's
 * interstitial.
 */
package app.call;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class TelenorAdClosedCallback extends FullScreenContentCallback {

    public final TelenorDelayedClick delayedClick;

    public TelenorAdClosedCallback(TelenorDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        TelenorOffersFragment.openOfferDetail(delayedClick.listener.fragment, delayedClick.adapterView, delayedClick.position);
        // Clearing the field makes later delayed clicks open details directly until another load
        // completes.
        delayedClick.listener.fragment.interstitialAd = null;
    }

}
