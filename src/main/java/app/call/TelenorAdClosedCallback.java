package app.call;

import a1.o_2;

public final class TelenorAdClosedCallback extends o_2 {

    public final TelenorDelayedClick delayedClick;

    public TelenorAdClosedCallback(TelenorDelayedClick delayedClick) {
        this.delayedClick = delayedClick;
    }

    @Override
    public final void g() {
        TelenorOffersFragment.openOfferDetail(delayedClick.listener.fragment, delayedClick.adapterView, delayedClick.position);
        delayedClick.listener.fragment.interstitialAd = null;
    }

}
