package app.call;

import android.widget.AdapterView;

/**
 * Carries a click across the delay so the same row opens afterwards.
 */
public final class TelenorDelayedClick implements Runnable {

    public final TelenorItemClickListener listener;
    public final AdapterView<?> adapterView;
    public final int position;

    public TelenorDelayedClick(TelenorItemClickListener listener, AdapterView<?> adapterView, int position) {
        this.listener = listener;
        this.adapterView = adapterView;
        this.position = position;
    }

    @Override
    public final void run() {

        TelenorOffersFragment fragment = listener.fragment;
        // The field is read when the delay ends, not at click time, so an ad that loaded during
        // the wait is used.
        e4.a_2 interstitialAd = fragment.interstitialAd;
        if (interstitialAd != null) {
            // Show the interstitial and open the details once it is done
            interstitialAd.e(fragment.getActivity());
            listener.fragment.interstitialAd.c(new TelenorAdClosedCallback(this));
        } else {
            TelenorOffersFragment.openOfferDetail(fragment, adapterView, position);
        }

    }
}
