/*
 * Handles a tap on a Warid offer row. The tap requests a new interstitial; online, it posts a
 * WaridDelayedClick to run 3500 ms later. Offline, it opens the details without waiting.
 */
package app.call;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;

import utils.HandlerUtils;

public final class WaridItemClickListener implements AdapterView.OnItemClickListener {

    public final WaridCallFragment fragment;

    public WaridItemClickListener(WaridCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Requested on every tap, including offline taps that never show an ad.
        fragment.loadInterstitial();

        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            // waits before showing the interstitial or opening the details
            HandlerUtils.getHandler(fragment.progressDialog).postDelayed(new WaridDelayedClick(this, parent, position), 3500);

        } else {
            WaridCallFragment.openCallDetail(fragment, parent, position); // NetworkUtils check returned false
        }
    }
}
