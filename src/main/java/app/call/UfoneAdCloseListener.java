package app.call;

/**
 * Carries the delayed click so g can open the same parent and position.
 */
public final class UfoneAdCloseListener extends a1.o_2 {

    public final UfoneDelayedClick delayedClick;

    public UfoneAdCloseListener(UfoneDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    // opens the details and drops the interstitial that was shown
    @Override
    public void g() {
        UfoneCallFragment.openCallDetail(delayedClick.itemClickListener.fragment, delayedClick.parent, delayedClick.position);
        delayedClick.itemClickListener.fragment.interstitialAd = null;
    }
}
