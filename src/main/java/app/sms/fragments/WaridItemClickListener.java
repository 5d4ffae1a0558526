/*
 * Handles taps on the package list. Each tap starts a new interstitial load. With a network, it
 * then defers the tap by 3500 ms through WaridDelayedClickRunnable; offline, it opens the detail
 * at once.
 */
package app.sms.fragments;

import android.view.View;
import android.widget.AdapterView;

import utils.HandlerUtils;
import common.NetworkUtils;

public final class WaridItemClickListener implements AdapterView.OnItemClickListener {
    public final WaridSmsFragment fragment;

    public WaridItemClickListener(WaridSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Requested before the network check, so it runs even offline. Example: tap at 0 ms and
        // the runnable checks interstitialAd at 3500 ms, seeing whatever the latest finished load
        // left.
        fragment.loadWaridInterstitial();
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            // Give the interstitial time to load before opening the details
            HandlerUtils.getHandler(fragment.progressDialog)
                    .postDelayed(new WaridDelayedClickRunnable(this, adapterView, position), 3500L);
        } else {
            // Offline there is no post and no ad, so the detail opens within this same click call.
            WaridSmsFragment.openWaridSmsDetail(fragment, adapterView, position);
        }
    }
}
