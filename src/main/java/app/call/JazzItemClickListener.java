/*
 * Click handler for the offer list. Each click starts a fresh interstitial load. With a network, a
 * JazzDelayedClick is posted 3500 ms (3.5 s) later to show the ad or open the details; offline,
 * the details open immediately.
 */
package app.call;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;
import utils.HandlerUtils;

public final class JazzItemClickListener implements AdapterView.OnItemClickListener {

    public final JazzOffersFragment fragment;

    public JazzItemClickListener(JazzOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.loadInterstitial();
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            // Give the interstitial time to load before opening the details
            HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new JazzDelayedClick(JazzItemClickListener.this, adapterView, position), 3500);
        } else {
            // No delay and no ad offline; the tapped row opens at once.
            JazzOffersFragment.openOfferDetail(fragment, adapterView, position);
        }
    }
}
