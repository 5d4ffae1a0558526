package app.sms.fragments;

import a1.o_2;

public final class ZongAdClosedCallback extends o_2 {

    public final ZongDelayedClickRunnable runnable;

    public ZongAdClosedCallback(ZongDelayedClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void g() {
        ZongSmsFragment.openZongSmsDetail(runnable.listener.fragment, runnable.view, runnable.position);
        // Cleared after opening, so a later tap opens directly unless a newer load stores one.
        runnable.listener.fragment.interstitialAd = null;
    }
}
