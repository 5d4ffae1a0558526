package app.sms.fragments;

import a1.o_2;

public final class WaridAdClosedCallback extends o_2 {
    public final WaridDelayedClickRunnable runnable;

    public WaridAdClosedCallback(WaridDelayedClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void g() {
        WaridSmsFragment.openWaridSmsDetail(runnable.listener.fragment, runnable.view, runnable.position);
        // Cleared after opening, so a later tap opens directly unless a newer load stores one.
        runnable.listener.fragment.interstitialAd = null;
    }
}
