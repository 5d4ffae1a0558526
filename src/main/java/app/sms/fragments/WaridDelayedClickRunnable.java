package app.sms.fragments;

import android.widget.AdapterView;

/**
 * Keeps the tapped view and position so the detail opens for the original row after the delay.
 */
public final class WaridDelayedClickRunnable implements Runnable {
    public final WaridItemClickListener listener;
    public final AdapterView view; public final int position;

    public WaridDelayedClickRunnable(WaridItemClickListener listener, AdapterView view, int position) {
        this.listener = listener;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        WaridSmsFragment fragment = listener.fragment;
        // With no stored ad the detail opens now. Otherwise WaridAdClosedCallback opens it when the
        // ad is dismissed or fails to show.
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.getActivity());
            fragment.interstitialAd.setFullScreenContentCallback(new WaridAdClosedCallback(this));
        } else {
            WaridSmsFragment.openWaridSmsDetail(fragment, view, position);
        }
    }
}
