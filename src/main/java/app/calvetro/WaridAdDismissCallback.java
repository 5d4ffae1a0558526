package app.calvetro;

import a1.o_2;

public final class WaridAdDismissCallback extends o_2 {
    public final WaridDelayedItemClick delayed;

    public WaridAdDismissCallback(WaridDelayedItemClick delayed) {
        this.delayed = delayed;
    }

    @Override
    public void g() {
        WaridDataFragment.openDetail(delayed.listener.fragment,delayed.view,delayed.position);
        delayed.listener.fragment.interstitialAd = null;
    }
}
