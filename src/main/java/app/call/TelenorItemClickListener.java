/*
 * Click handler for the offer list. Every click triggers a new interstitial load. With a network,
 * it posts a TelenorDelayedClick to run 3500 ms (3.5 s) later to show the ad or open details;
 * without one, the details open at once.
 */
package app.call;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;
import utils.HandlerUtils;

public final class TelenorItemClickListener implements AdapterView.OnItemClickListener {

    public final TelenorOffersFragment fragment;

    public TelenorItemClickListener(TelenorOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.loadInterstitial();
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            // Give the interstitial time to load before opening the details
            HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new TelenorDelayedClick(TelenorItemClickListener.this, adapterView, position), 3500);
        } else {
            // Offline clicks skip both the wait and the ad.
            TelenorOffersFragment.openOfferDetail(fragment, adapterView, position);
        }
    }
}
