/*
 * Handles an offer tap. Each tap starts a fresh interstitial load. With network it delays the
 * detail by 3500 ms through UfoneDelayedItemClick on the handler HandlerUtils returns; offline it
 * opens the detail at once.
 */
package app.calvetro;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;
import utils.HandlerUtils;

public final class UfoneItemClickListener implements AdapterView.OnItemClickListener {
    public final UfoneDataFragment fragment;

    public UfoneItemClickListener(UfoneDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.loadInterstitial();
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())){
            final UfoneDelayedItemClick delayedRunnable = new UfoneDelayedItemClick(this,parent,position);
            HandlerUtils.getHandler(fragment.adLoader).postDelayed(delayedRunnable,3500);
        }else{
            UfoneDataFragment.openDetail(fragment,parent,position);
        }
    }
}
