package app.sms.fragments;

import android.widget.AdapterView;

/**
 * Keeps the tapped view and position so the original row opens after the delay.
 */
public final class ZongDelayedClickRunnable implements Runnable {
    public final ZongItemClickListener listener;
    public final AdapterView view; public final int position;

    public ZongDelayedClickRunnable(ZongItemClickListener listener, AdapterView view, int position) {
        this.listener = listener;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        ZongSmsFragment fragment = listener.fragment;
        // With no stored ad the detail opens now. Otherwise ZongAdClosedCallback opens it when the
        // ad is dismissed or fails to show.
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.getActivity());
            fragment.interstitialAd.setFullScreenContentCallback(new ZongAdClosedCallback(this));
        } else {
            ZongSmsFragment.openZongSmsDetail(fragment, view, position);
        }
    }
}
