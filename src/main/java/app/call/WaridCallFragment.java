/*
 * Builds the Warid call-offer screen: ten fixed offers, optional native and banner ads keyed by
 * RemoteConfig ids, and an interstitial placed before the details screen. Unlike the Ufone screen,
 * the loading dialog and the first interstitial load come before setupListView and the ad setup.
 * WaridItemClickListener is attached last. Clicks pass through WaridDelayedClick and, when an ad
 * is shown, through WaridAdCloseListener; these read and write this fragment's public fields and
 * end in openCallDetail.
 */
package app.call;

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
import com.zalnonex.AllNetworkPackages.Call_Pkgs.Warid_CallDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import common.LoadingDialog;

import common.BaseFragment;

import ads.AdManager;
import ads.RemoteConfig;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class WaridCallFragment extends BaseFragment{
    public ListView callList;

    /**
     * The hosting activity, cast in onCreateView; it is the Context for the adapter and the
     * details Intent.
     */
    public Packages packages;

    /**
     * Replaced by each openCallDetail call with the Intent it starts.
     */
    public Intent intent;

    /**
     * Holds the last object delivered by loadInterstitial's success callback. It is null after a
     * failed load, or after WaridAdCloseListener has opened the details.
     */
    public InterstitialAd interstitialAd;

    /**
     * Created in onCreateView before any click can arrive; each online click hands it to
     * HandlerUtils.getHandler, and onPause cancels it.
     */
    public LoadingDialog progressDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.warid_fragment, container, false);
        // Throws ClassCastException under any activity other than Packages.
        packages = (Packages) getActivity();

        callList = view.findViewById(R.id.warid_Call);

        // Ten fixed offers of six strings each, passed to the adapter in this order.
        ArrayList<OfferItem> callDetailArray = new ArrayList<>();
        callDetailArray.add(new OfferItem("Sim Lagao Offer Jazz", "Sim Lagao Offer 6 GB DATA (Including 3 GB for WhatsApp) 3000 Jazz Mins, 3000 SMS" , "0.01", "6 GB DATA (Including 3 GB for WhatsApp), 3000 Jazz Mins, 3000 SMS", "60 Days", "*551#"));
        callDetailArray.add(new OfferItem("VOICE INFINITY OFFER", "120 Jazz Mins & 20 Other Network Mins", "73", "120 Jazz Mins & 20 Other Network Mins", "90 Days", "*710#"));
        callDetailArray.add(new OfferItem("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "90", "1 GB Internet", "3 Days", "*631#"));
        callDetailArray.add(new OfferItem("Weekly X",  "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS" , "600", "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS ", "7 days", "*7737#"));
        callDetailArray.add(new OfferItem("Weekly Super", "10-GB Data, 1000 On-net Mins & Sms, 120 Off-net mins", "480", "10-GB Data, 1000 On-net Mins & Sms, 150 Off-net mins", "7 days", "*505#"));
        callDetailArray.add(new OfferItem("New Weekly Super", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "500", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "7 days", "*159#"));
        callDetailArray.add(new OfferItem("Weekly Freedom", "Weekly Freedom 50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins" , "580", "50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins", "7 days", "*453#"));
        callDetailArray.add(new OfferItem("Jazz Monthly GupShup Plus Offer", "Jazz brings an exciting Jazz Monthly GupShup Plus Offer with 3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "700", "3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "30 days", "*718#"));
        callDetailArray.add(new OfferItem("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "1150", "10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "30 days", "*706#"));
        callDetailArray.add(new OfferItem("Jazz Monthly Gupshup Offer" , "With Jazz Monthly Gupshup Offer get 2000 Onnet Mins" , "500", "2000 Onnet Mins", "30 days", "*717#"));
        PackageListAdapter callDetailAdapter = new PackageListAdapter(packages, R.layout.warid_adapter, callDetailArray);

        callList.setAdapter(callDetailAdapter);

        Activity cl = getActivity();
        // Assigned well before the listener at the end of this method, so onItemClick always finds
        // it set.
        progressDialog = new LoadingDialog((cl));

        // The first load starts before the ad views are set up, giving it the longest time to
        // finish before a click's 3500 ms delay ends.
        loadInterstitial();
        setupListView(callList);

        String nativeId = RemoteConfig.instance.getString("NativeWaridCall");
        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout containerShimmerLayout = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout=view.findViewById(R.id.Laynative);

        // A null or empty id hides the native slot with no load; otherwise the slot is shown
        // before AdManager fills it.
        if (TextUtils.isEmpty(nativeId)) {
            nativeLayout.setVisibility(View.GONE);
        } else {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, template, containerShimmerLayout,nativeLayout);
        }


        String bannerId = RemoteConfig.instance.getString("BannerWaridCall");
        FrameLayout bannerLayout = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout containerShimmerLayoutBanner = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone=view.findViewById(R.id.layoutone);

        // With no banner id the row is hidden and hideBanner is still called. Otherwise
        // prepareBanner runs before loadBanner.
        if (TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId,bannerLayout, containerShimmerLayoutBanner,layoutone);
        }
    // Attached after all other setup, so clicks only start once the dialog and the first ad
    // request exist.
    callList.setOnItemClickListener(new WaridItemClickListener(this));

        return view;
    }

        @Override
        public void onResume(){
        super.onResume();
    }

        @Override
        public  void onPause(){
                super.onPause();
            // Closes the loading dialog whenever the fragment pauses.
            progressDialog.cancel();
            }

            /**
             * Asynchronous: the field changes only when a callback arrives. Called from
             * onCreateView and on each list click.
             */
            public void loadInterstitial(){
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());

                InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialWaridCall"), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Replaces any earlier ad, so the delayed click shows the latest one that
                        // arrived in time.
                        WaridCallFragment.this.interstitialAd = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Also drops an ad from an earlier success, which sends the delayed click
                        // straight to openCallDetail.
                        interstitialAd = null;
                    }
                });
            }

            /**
             * Static, taking the fragment explicitly; WaridItemClickListener, WaridDelayedClick
             * and WaridAdCloseListener call it this way.
             */
            public static void openCallDetail(WaridCallFragment fragment, AdapterView parent, int position) {
                // Requires the adapter to return an OfferItem for this position; null makes the
                // reads below throw NullPointerException.
                OfferItem callItem = (OfferItem) parent.getItemAtPosition(position);
                fragment.intent = new Intent(fragment.packages, Warid_CallDetail.class);
                // Values go out under warid_ keys, with the price under "warid_charges"; readers
                // must match these names.
                fragment.intent.putExtra("warid_detail", callItem.description);
                fragment.intent.putExtra("warid_validity", callItem.validity);
                fragment.intent.putExtra("warid_volume", callItem.volume);
                fragment.intent.putExtra("warid_charges", callItem.price);
                fragment.intent.putExtra("warid_code", callItem.code);
                fragment.intent.putExtra("warid_title", callItem.title);

                // Throws IllegalStateException if the fragment has been detached by the time a
                // delayed or dismissal callback gets here.
                fragment.startActivity(fragment.intent);
            }
}
