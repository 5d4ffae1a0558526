/*
 * Runnable run after the click delay that picks how an offer detail opens. A loaded interstitial
 * is shown first, and TelenorAdClosedCallback opens the details on dismissal; with no loaded ad,
 * the details open straight away.
 */
package app.call;

import android.widget.AdapterView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class TelenorDelayedClick implements Runnable {

    public final TelenorItemClickListener listener;
    public final AdapterView<?> adapterView;
    /**
     * Row index into adapterView, handed unchanged to openOfferDetail.
     */
    public final int position;

    public TelenorDelayedClick(TelenorItemClickListener listener, AdapterView<?> adapterView, int position) {
        this.listener = listener;
        this.adapterView = adapterView;
        this.position = position;
    }

    @Override
    public final void run() {

        TelenorOffersFragment fragment = listener.fragment;
        // Read when the runnable fires rather than at click time, so an ad that loaded during the
        // wait is picked up.
        InterstitialAd interstitialAd = fragment.interstitialAd;
        if (interstitialAd != null) {
            // Show the interstitial and open the details once it is done
            interstitialAd.show(fragment.getActivity());
            listener.fragment.interstitialAd.setFullScreenContentCallback(new TelenorAdClosedCallback(this));
        } else {
            TelenorOffersFragment.openOfferDetail(fragment, adapterView, position);
        }

    }
}
