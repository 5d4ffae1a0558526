package app.calvetro;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;
import e5.by0;

public final class UfoneItemClickListener implements AdapterView.OnItemClickListener {
    public final UfoneDataFragment fragment;

    public UfoneItemClickListener(UfoneDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.loadInterstitial();
        if (NetworkUtils.isOnline(fragment.getActivity())){
            final UfoneDelayedItemClick delayedRunnable = new UfoneDelayedItemClick(this,parent,position);
            by0.b(fragment.adLoader).postDelayed(delayedRunnable,3500);
        }else{
            UfoneDataFragment.openDetail(fragment,parent,position);
        }
    }
}
