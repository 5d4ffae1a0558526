/*
 * Handles taps on the Warid offers list. Online, it posts a WaridAdRunnable that may show an
 * interstitial first; offline, it opens the detail screen immediately.
 */
package app.offers;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;
import utils.HandlerUtils;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class WaridItemClickListener implements AdapterView.OnItemClickListener {
    public final WaridOffersFragment fragment;

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // Starts a new ad load on every tap; the result arrives asynchronously in
        // fragment.interstitialAd.
        fragment.loadInterstitial();
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            HandlerUtils
                    .getHandler(fragment.loadingDialog)
                    .postDelayed(new WaridAdRunnable(this, parent, position), 3500);
        } else {
            WaridOffersFragment.openDetail(fragment, parent, position);
        }
    }
}
