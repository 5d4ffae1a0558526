package app.calvetro;

import android.view.View;
import android.widget.AdapterView;

import common.NetworkUtils;
import e5.by0;

public final class WaridItemClickListener implements AdapterView.OnItemClickListener {
    public final WaridDataFragment fragment;

    public WaridItemClickListener(WaridDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.loadInterstitial();
        if (NetworkUtils.isOnline(fragment.getActivity())){
            final WaridDelayedItemClick delayedRunnable = new WaridDelayedItemClick(this,parent,position);
            by0.b(fragment.adLoader).postDelayed(delayedRunnable,3500);
        }else{
            WaridDataFragment.openDetail(fragment,parent,position);
        }
    }
}
