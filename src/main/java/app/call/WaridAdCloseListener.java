package app.call;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Carries the delayed click so the dismiss callback can open the same parent and position.
 */
public final class WaridAdCloseListener extends FullScreenContentCallback {

    public final WaridDelayedClick delayedClick;

    public WaridAdCloseListener(WaridDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    // opens the details and drops the interstitial that was shown
    @Override
    public void onAdDismissedFullScreenContent() {
        WaridCallFragment.openCallDetail(delayedClick.itemClickListener.fragment, delayedClick.parent, delayedClick.position);
        delayedClick.itemClickListener.fragment.interstitialAd = null;
    }
}
