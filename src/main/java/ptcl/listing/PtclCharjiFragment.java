/*
 * Lists four Charji data plans and opens a detail screen for the one tapped, framed by ads.
 * onCreateView loads the list, shows native and banner ads only for non-empty remote-config keys,
 * creates adLoader and begins an interstitial load. On a tap a fresh load starts; offline the
 * detail opens immediately, while online a task runs 3500 ms later that shows a loaded
 * interstitial and defers the detail to its dismissal, or opens the detail if no ad is loaded.
 * interstitialAd is the state these steps share.
 */
package ptcl.listing;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.zalnonex.AllNetworkPackages.Ptcl_detail;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;

import common.BaseFragment;
import common.LoadingDialog;
import common.NetworkUtils;

import utils.HandlerUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PtclCharjiFragment extends BaseFragment {

    public ListView dataList;
    /**
     * Set in onCreateView; openPackageDetail builds its Intent from it.
     */
    public Activity activity;
    public Intent detailIntent;
    /**
     * Written by the load callbacks, read by DelayedItemClick and cleared after dismissal; null
     * means there is no ad to show.
     */
    public InterstitialAd interstitialAd;
    public LoadingDialog adLoader;

    public PtclCharjiFragment() {
    }

    /**
     * Asynchronous: the call returns before the ad arrives, and each callback writes the field on
     * its own, so the latest completed load decides what the next delayed task sees.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingPtclCharji"), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);

        activity = getActivity();
        dataList = (ListView) view.findViewById(R.id.zong_data);

        // Fixed plans built on every view creation; nothing else feeds this list.
        ArrayList<PtclPlan> data = new ArrayList<>();
        data.add(new PtclPlan("Charji EVO 25-GB", "Charji EVO Offering high speed LTE internet service you can enjoy 20 GB plan for 1 month, both Prepaid/Postpaid.", "1149", "25-GB", "30 Days", ""));
        data.add(new PtclPlan("Charji EVO 35-GB", "Charji EVO Offering high speed LTE internet service you can enjoy 30 GB plan for 1 month, both Prepaid/Postpaid.", "1399", "35-GB", "30 Days", ""));
        data.add(new PtclPlan("Charji EVO 50-GB", "Charji EVO Offering high speed LTE internet service you can enjoy 50 GB plan for 1 month, both Prepaid/Postpaid.", "1675", "50-GB", "30 Days", ""));
        data.add(new PtclPlan("Charji EVO 150-GB", "Charji EVO Offering high speed LTE internet service you can enjoy 150 GB plan for 1 month, both Prepaid/Postpaid.", "1849", "Unlimited", "30 Days", ""));

        // Items must stay PtclPlan, because openPackageDetail casts the tapped item to that type.
        PtclPlanAdapter adapter = new PtclPlanAdapter(activity, data);
        dataList.setAdapter(adapter);

        setupListView(dataList);
        String nativeKey = RemoteConfig.instance.getString("NativePtclCharji");
        TemplateView nativeAd = (TemplateView) view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.load_native);
        RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.Laynative);
        // No native key means the area is hidden and no request is made.
        if (TextUtils.isEmpty(nativeKey)) {
            relative.setVisibility(View.GONE);
        } else {
            relative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeKey, nativeAd, shimmerFrameLayout, relative);
        }
        String bannerKey = RemoteConfig.instance.getString("BannerPtclCharji");
        FrameLayout adContainerView = (FrameLayout) view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerFrameLayout1 = (ShimmerFrameLayout) view.findViewById(R.id.load_banner);
        RelativeLayout relativelayout = (RelativeLayout) view.findViewById(R.id.layoutone);
        // Without a banner key the layout is hidden and AdManager is told to hide the banner; with
        // one, prepareBanner runs before loadBanner.
        if (TextUtils.isEmpty(bannerKey)) {
            relativelayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            relativelayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerKey, adContainerView, shimmerFrameLayout1, relativelayout);
        }
        // Must exist before any tap, because taps post on its handler and onPause
        // cancels it.
        adLoader = new LoadingDialog(getActivity());

        // Starts loading now so an ad may already be ready by the first tap.
        loadInterstitialAd();
        dataList.setOnItemClickListener(new OnItemClickListener());

        return view;
    }



    public final class OnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View itemView, final int position, final long id) {

            // A new load per tap; whether it finishes inside the 3500 ms wait decides if an ad
            // appears.
            loadInterstitialAd();
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // Give the interstitial time to load before opening the details
                HandlerUtils.getHandler(adLoader).postDelayed(new DelayedItemClick(parent, position), 3500);
            } else {
                // No network: skip both the wait and the ad.
                openPackageDetail(PtclCharjiFragment.this, parent, position);
            }

        }

        /**
         * Holds the tapped parent and position until the delayed run.
         */
        public final class DelayedItemClick implements Runnable {
            public final AdapterView view;
            public final int position;

            public DelayedItemClick(AdapterView view, int position) {
                this.view = view;
                this.position = position;
            }

            @Override
            public void run() {

                // Example: if the ad loaded 1000 ms after the tap it is shown at 3500 ms; if the
                // load failed, onAdFailedToLoad left the field null and the detail opens at once.
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                    // Here the detail opens from AdClosedAction, not from this method.
                    interstitialAd.setFullScreenContentCallback(new AdClosedAction());
                } else {
                    openPackageDetail(PtclCharjiFragment.this, view, position);
                }
            }

            public final class AdClosedAction extends FullScreenContentCallback {
                @Override
                public void onAdDismissedFullScreenContent() {

                    openPackageDetail(PtclCharjiFragment.this, view, position);
                    // Nulling after use means a later tap needs a new successful load before
                    // another ad is shown.
                    interstitialAd = null;
                }
            }
        }
    }

    /**
     * Looks up the tapped PtclPlan, copies six of its fields into ptcl_ extras and starts the
     * detail activity from the fragment; the extra names are what a receiver must read.
     */
    public static void openPackageDetail(PtclCharjiFragment fragment, AdapterView parent, int position) {
        PtclPlan plan = (PtclPlan) parent.getItemAtPosition(position);
        fragment.detailIntent = new Intent(fragment.activity, Ptcl_detail.class);
        fragment.detailIntent.putExtra("ptcl_detail", plan.detail);
        fragment.detailIntent.putExtra("ptcl_validity", plan.validity);
        fragment.detailIntent.putExtra("ptcl_volume", plan.volume);
        fragment.detailIntent.putExtra("ptcl_charges", plan.charges);
        fragment.detailIntent.putExtra("ptcl_code", plan.code);
        fragment.detailIntent.putExtra("ptcl_title", plan.title);
        fragment.startActivity(fragment.detailIntent);
    }

    /**
     * Assumes onCreateView has run; adLoader is null before that.
     */
    @Override
    public final void onPause() {
        super.onPause();
        adLoader.cancel();
    }

}
