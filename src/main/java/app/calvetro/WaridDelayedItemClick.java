/*
 * Runs 3.5 seconds after an offer click and carries the listener, list and position needed to open
 * that offer's detail. If the fragment's interstitial has loaded it shows that first.
 */
package app.calvetro;

import android.widget.AdapterView;

public final class WaridDelayedItemClick implements Runnable {
    public final WaridItemClickListener listener;
    public final AdapterView view;
    public final int position;

    public WaridDelayedItemClick(WaridItemClickListener listener, AdapterView parent, int position) {
        this.listener = listener;
        view = parent;
        this.position = position;
    }

    @Override
    public void run() {
        if (listener.fragment.interstitialAd != null){
            listener.fragment.interstitialAd.show(listener.fragment.getActivity());
            // Here the detail is deferred to the dismiss callback instead of opening at once.
            listener.fragment.interstitialAd.setFullScreenContentCallback(new WaridAdDismissCallback(this));
        }else {
            WaridDataFragment.openDetail(listener.fragment, view, position);
        }
    }
}
