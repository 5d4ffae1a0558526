/*
 * Runs a list click after its delay. If the fragment holds a loaded interstitial, it shows that ad
 * and leaves opening the details to the dismiss callback; otherwise it opens the details for the
 * stored parent and position at once.
 */
package app.call;

import android.widget.AdapterView;

public final class UfoneDelayedClick implements Runnable {

    public final UfoneItemClickListener itemClickListener;

    public final AdapterView parent;

    public final int position;

    public UfoneDelayedClick(UfoneItemClickListener itemClickListener, AdapterView parent, int position) {
        this.itemClickListener = itemClickListener;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        if (itemClickListener.fragment.interstitialAd != null) {
            itemClickListener.fragment.interstitialAd.show(itemClickListener.fragment.getActivity());
            // In this branch, only dismissing the ad opens the details.
            itemClickListener.fragment.interstitialAd.setFullScreenContentCallback(new UfoneAdCloseListener(this));
        } else {
            UfoneCallFragment.openCallDetail(itemClickListener.fragment, parent, position);
        }
    }
}
