package app.sms.fragments;

import a1.o_2;

public final class UfoneAdClosedCallback extends o_2 {
    public final UfoneDelayedClickRunnable runnable;

    public UfoneAdClosedCallback(UfoneDelayedClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void g() {
        UfoneSmsFragment.openUfoneSmsDetail(runnable.listener.fragment, runnable.view, runnable.position);
        // Cleared after opening, so a later tap opens directly unless a newer load stores one.
        runnable.listener.fragment.interstitialAd = null;
    }
}
