package app.call;

import a1.o_2;

public final class JazzAdClosedCallback extends o_2 {

    public final JazzDelayedClick delayedClick;

    public JazzAdClosedCallback(JazzDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    /**
     * Opens the clicked row's details, then drops the ad so a later delayed run cannot show it
     * again.
     */
    @Override
    public final void g() {
        JazzOffersFragment.openOfferDetail(delayedClick.listener.fragment, delayedClick.adapterView, delayedClick.position);
        delayedClick.listener.fragment.interstitialAd = null;
    }

}
