package app.calvetro;

import a1.o_2;

public final class UfoneAdDismissCallback extends o_2 {
    public final UfoneDelayedItemClick delayed;

    public UfoneAdDismissCallback(UfoneDelayedItemClick delayed) {
        this.delayed = delayed;
    }

    @Override
    public void g() {
        UfoneDataFragment.openDetail(delayed.listener.fragment,delayed.view,delayed.position);
        delayed.listener.fragment.interstitialAd = null;
    }
}
