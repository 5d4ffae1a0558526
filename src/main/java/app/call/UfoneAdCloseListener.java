package app.call;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Carries the delayed click so the dismiss callback can open the same parent and position.
 */
public final class UfoneAdCloseListener extends FullScreenContentCallback {

    public final UfoneDelayedClick delayedClick;

    public UfoneAdCloseListener(UfoneDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    // opens the details and drops the interstitial that was shown
    @Override
    public void onAdDismissedFullScreenContent() {
        UfoneCallFragment.openCallDetail(delayedClick.itemClickListener.fragment, delayedClick.parent, delayedClick.position);
        delayedClick.itemClickListener.fragment.interstitialAd = null;
    }
}
