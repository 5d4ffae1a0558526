/*
 * Full-screen ad callback: when the interstitial is dismissed, it opens the detail screen for the
 * row saved in the JazzDelayedClick, then clears the fragment's interstitial.
 */
package app.call;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class JazzAdClosedCallback extends FullScreenContentCallback {

    public final JazzDelayedClick delayedClick;

    public JazzAdClosedCallback(JazzDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        JazzOffersFragment.openOfferDetail(delayedClick.listener.fragment, delayedClick.adapterView, delayedClick.position);
        // After this, JazzDelayedClick opens details directly until a later load sets the field
        // again.
        delayedClick.listener.fragment.interstitialAd = null;
    }

}
