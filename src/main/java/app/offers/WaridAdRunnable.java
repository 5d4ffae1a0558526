/*
 * Runs after the tap delay and picks how the clicked Warid offer opens: behind the fragment's
 * interstitial when one is loaded, or straight through openDetail when the field is null.
 */
package app.offers;

import android.widget.AdapterView;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class WaridAdRunnable implements Runnable {
    public final WaridItemClickListener itemClickListener;
    public final AdapterView<?> parent;
    public final int position;

    @Override
    public void run() {
        // With a loaded interstitial the offer is opened from the ad's callback.
        if (itemClickListener.fragment.interstitialAd != null) {
            itemClickListener.fragment.interstitialAd.show(itemClickListener.fragment.getActivity());
            // The callback keeps this runnable, so the dismissal can reach the same parent view
            // and position.
            itemClickListener.fragment.interstitialAd.setFullScreenContentCallback(new WaridAdCallback(this));
        } else {
            WaridOffersFragment.openDetail(itemClickListener.fragment, parent, position);
        }
    }
}
