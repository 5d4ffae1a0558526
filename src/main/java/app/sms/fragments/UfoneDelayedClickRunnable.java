/*
 * Runs a tap's deferred step once the delay ends. If the fragment holds a loaded interstitial, it
 * shows the ad and attaches UfoneAdClosedCallback. Otherwise it opens the detail straight away,
 * using the row captured at click time.
 */
package app.sms.fragments;

import android.widget.AdapterView;

public final class UfoneDelayedClickRunnable implements Runnable {
    public final UfoneItemClickListener listener;
    /**
     * These are captured when the row is tapped, so the detail opened 3.5 seconds later still
     * refers to that row.
     */
    public final AdapterView view; public final int position;

    public UfoneDelayedClickRunnable(UfoneItemClickListener listener, AdapterView view, int position) {
        this.listener = listener;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        UfoneSmsFragment fragment = listener.fragment;
        // With no stored ad the detail opens now. Otherwise only UfoneAdClosedCallback opens it.
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.getActivity());
            fragment.interstitialAd.setFullScreenContentCallback(new UfoneAdClosedCallback(this));
        } else {
            UfoneSmsFragment.openUfoneSmsDetail(fragment, view, position);
        }
    }
}
