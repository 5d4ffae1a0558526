/*
 * Shows a fixed list of eight call and data offers and opens a detail screen for the tapped one,
 * with an interstitial ad in between. onCreateView fills the list, shows the native and banner ad
 * areas only when their remote-config locations are non-empty, and starts loading an interstitial.
 * A tap starts another interstitial load and, when the network is up, waits 3500 ms before showing
 * whichever ad the load callback has stored in interstitialAd. Dismissing that ad, or having no
 * ad, leads to openDetail, which copies the offer's fields into the intent for the detail
 * activity.
 */
package app.offers;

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

import app.call.OfferItem;
import app.call.PackageListAdapter;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.zalnonex.AllNetworkPackages.Call_Pkgs.Jazz_CallDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import utils.HandlerUtils;
import common.BaseFragment;
import common.LoadingDialog;
import common.NetworkUtils;
import ads.AdManager;
import ads.RemoteConfig;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public final class CallPackagesFragment extends BaseFragment {
    public Packages host;
    public Intent intent;
    public ListView listView;
    public LoadingDialog loadingDialog;
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobi_fragment, container, false);
        // Assumes the hosting activity is Packages; any other host throws ClassCastException here.
        host = (Packages) this.getActivity();
        listView = view.findViewById(R.id.mobi_Call);

        // Eight hard-coded offers; their order here is the display order and sets the position
        // that openDetail uses for lookup.
        ArrayList<OfferItem> values = new ArrayList<>();
        values.add(new OfferItem("Sindh Super Data Offer", "With Sindh Super Data Offer get 5 GB Data (11 PM - 9 AM)", "30", "5 GB Data (11 PM - 9 AM)", "Daily", "*773#"));
        values.add(new OfferItem("Janoobi Punjab Super Data Offer", "5 GB DATA", "30", "5 GB DATA", "11 PM – 9 AM (for one day)", "*742#"));
        values.add(new OfferItem("Sindh Daily Offer", "250 MB DATA Unlimited Jazz Mins 1500 SMS", "30", "250 MB DATA + Unlimited Jazz/Warid on-net Mins, 1500 SMS", "Till mid-night", "*522#"));
        values.add(new OfferItem("Punjab Daily Offer", "250 MB Data Unlimited Jazz Mins 1000 SMS Rs.26 (Incl. Tax)", "30", "250 MB Data Unlimited Jazz/Warid Mins 1000 SMS", "Till mid-night", "*6000#"));
        values.add(new OfferItem("KP Daily Offer", "250 MB DATA Unlimited Jazz Mins 1500 SMS Rs.26 (Incl. Tax)", "30", "250 MB DATA Unlimited Jazz/Warid Mins 1500 SMS", "Till mid-night", "*291#"));
        values.add(new OfferItem("Super Chenab Offer", "Super Chenab Offer 10 GB DATA, 1000 Jazz Mins & SMS, 100 Other Network Mins", "243", "10 GB DATA, 1000 Jazz/Warid Minutes & SMS, 100 All Network Minutes", "7 Days", "*664#"));
        values.add(new OfferItem("Attock Harripur & Nowshera Offer", "Attock Harripur & Nowshera Offer 10-GB Data, 500 Jazz Mins & 50 Off-net Mins", "243", "10 GB Data, 500 Jazz/Warid Mins & 50 Off-net Mins", "7 Days", "*598#"));
        values.add(new OfferItem("Peshawar & Chakwal Haftawar Offer", "12 GB Data, 120 All Network Mins, Free Tamasha App", "260", "12 GB Data 120 All Network Mins", "7 days", "*109#"));

        PackageListAdapter adapter = new PackageListAdapter(host, R.layout.jazz_adapter, values);
        listView.setAdapter(adapter);
        setupListView(listView);


        // A null or empty NativeJazzLocation value hides the native ad area entirely; otherwise
        // the layout is made visible and AdManager fills it, with the shimmer view passed along
        // for the loading state.
        String nativeLocation = RemoteConfig.instance.getString("NativeJazzLocation");
        TemplateView nativeTemplate = view.findViewById(R.id.my_template);
        ShimmerFrameLayout nativeShimmerFrameLayout = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout = view.findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(nativeLocation)) {
            nativeLayout.setVisibility(View.GONE);
        } else {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeLocation, nativeTemplate, nativeShimmerFrameLayout, nativeLayout);
        }

        String bannerLocation = RemoteConfig.instance.getString("BannerJazzLocation");
        FrameLayout adContainerView = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmerFrameLayout = view.findViewById(R.id.load_banner);
        RelativeLayout layoutBanner = view.findViewById(R.id.layoutone);
        // The banner follows the same rule: no location hides its layout and tells AdManager to
        // hide the banner; otherwise the banner is prepared before it is loaded into
        // adContainerView.
        if (TextUtils.isEmpty(bannerLocation)) {
            layoutBanner.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutBanner.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerLocation, adContainerView, bannerShimmerFrameLayout, layoutBanner);
        }

        // The dialog is created before any click so the handler lookup and onPause can use it; the
        // first interstitial load starts now so an ad may be ready by the first tap.
        this.loadingDialog = new LoadingDialog(getActivity());
        this.loadInterstitial();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts a fresh load; its callback may overwrite interstitialAd before
                // or during the 3500 ms wait.
                loadInterstitial();
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Wait for the interstitial to load, then show it before opening the details
                    HandlerUtils.getHandler(loadingDialog)
                            .postDelayed(() -> {
                                // Whichever ad is stored when the delay ends is used; if none
                                // loaded in time, the detail opens without an ad.
                                if (interstitialAd != null) {
                                    interstitialAd.show(getActivity());
                                    // The detail opens only after the user dismisses the ad. The
                                    // field is then cleared so a later tap does not reuse this
                                    // shown ad unless a new load replaces it.
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            openDetail(parent, position);
                                            interstitialAd = null;
                                        }
                                    });
                                } else {
                                    openDetail(parent, position);
                                }
                            }, 3500);
                } else {
                    // Offline taps skip both the wait and the ad and open the detail at once.
                    openDetail(parent, position);
                }
            }
        });
        return view;
    }

    /**
     * Called from onCreateView and from every tap. The result arrives asynchronously in
     * interstitialAd and is set to null on failure, so callers fall back to opening the detail
     * directly. The ad unit comes from the InterstitialListingJazzLocation remote-config key.
     */
    public final void loadInterstitial() {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        InterstitialAd.load(this.getActivity(), RemoteConfig.instance.getString("InterstitialListingJazzLocation"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Looks up the tapped offer by list position and passes its fields as extras. The keys differ
     * from the field names: for example, price travels as mobi_charges and description as
     * mobi_detail.
     */
    public void openDetail(AdapterView<?> parent, int position) {
        OfferItem item = (OfferItem) parent.getItemAtPosition(position);
        intent = new Intent(host, Jazz_CallDetail.class);
        intent.putExtra("mobi_detail", item.description);
        intent.putExtra("mobi_validity", item.validity);
        intent.putExtra("mobi_volume", item.volume);
        intent.putExtra("mobi_charges", item.price);
        intent.putExtra("mobi_code", item.code);
        intent.putExtra("mobi_title", item.title);
        this.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading dialog when leaving the screen; loadingDialog is set in
        // onCreateView, which runs before onPause.
        loadingDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
