/*
 * Shows a second fixed list of regional offers and opens the same detail activity for the tapped
 * row, with native, banner and interstitial ads placed the same way. onCreateView builds the list,
 * hands the ListView to BaseFragment's setupListView, fills the native and banner slots from
 * remote-config keys, and creates the loading dialog before the first interstitial load. A tap
 * triggers a fresh ad load, then either opens the details at once when offline, or after a 3.5
 * second wait, showing the ad first if one has arrived. The interstitialAd field links the load
 * callbacks, DelayedOpen and AdClosed.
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

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.zalnonex.AllNetworkPackages.Others__Offers.Zong_offerDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.call.OfferItem;

import common.BaseFragment;
import common.LoadingDialog;
import common.NetworkUtils;

import ads.AdManager;
import ads.RemoteConfig;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.FullScreenContentCallback;

import utils.HandlerUtils;

/**
 * Extends BaseFragment so its setupListView can act on the list once the adapter is set; the host
 * activity must be a Packages, because onCreateView casts it.
 */
public final class ZongRegionalOfferFragment extends BaseFragment {
    /**
     * Used as the context of the detail Intent in openOfferDetail.
     */
    public Packages packagesActivity;
    public ListView offerList;
    /**
     * Rebuilt by each openOfferDetail call and kept on the fragment after the activity starts.
     */
    public Intent detailIntent;
    /**
     * Set in onCreateView, cancelled in onPause, and handed to HandlerUtils on every online tap to
     * obtain the posting handler.
     */
    public LoadingDialog loadingDialog;
    // interstitial
    public InterstitialAd interstitialAd;

    /**
     * Keeps a reference to the fragment so that the posted runnable and the dismissal callback can
     * reach its ad field and start activities.
     */
    public static final class ItemClickListener implements AdapterView.OnItemClickListener {

        private final ZongRegionalOfferFragment fragment;

        public ItemClickListener(ZongRegionalOfferFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Every tap requests a new ad, so an ad consumed and cleared by AdClosed can be
            // replaced before the next tap's wait ends.
            fragment.loadInterstitial();
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                // give the interstitial time to load before opening the details
                HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new DelayedOpen(this, parent, position), 3500);
            } else {
                // With no network the 3500 ms delay would only stall the user, so the row opens at
                // once.
                openOfferDetail(fragment, parent, position);
            }
        }

        /**
         * Keeps the parent and position from the tap so that the row opened after the delay, or
         * after an ad, is the one the user chose.
         */
        public static final class DelayedOpen implements Runnable {

            private final ItemClickListener listener;
            private final AdapterView parent;
            private final int position;

            public DelayedOpen(ItemClickListener listener, AdapterView parent, int position) {
                this.listener = listener;
                this.parent = parent;
                this.position = position;
            }

            @Override
            public final void run() {
                // When the wait ends, a non-null field means a load finished in time and the ad is
                // shown; null means still loading, failed or already used, and the details open
                // directly.
                final InterstitialAd interstitialAd = listener.fragment.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(listener.fragment.getActivity());
                    // Ties the dismissal back to this runnable so the chosen row opens after the
                    // ad closes.
                    listener.fragment.interstitialAd.setFullScreenContentCallback(new AdClosed(this));
                } else {
                    openOfferDetail(listener.fragment, parent, position);
                }
            }

            /**
             * Opens the detail screen only once the interstitial is dismissed.
             */
            public static final class AdClosed extends FullScreenContentCallback {

                private final DelayedOpen delayed;

                public AdClosed(DelayedOpen delayed) {
                    this.delayed = delayed;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    openOfferDetail(delayed.listener.fragment, delayed.parent, delayed.position);
                    // A shown interstitial cannot be reused, so the field is cleared and
                    // DelayedOpen will not show it again.
                    delayed.listener.fragment.interstitialAd = null;
                }
            }
        }
    }

    /**
     * Loads asynchronously with the ad unit id from remote config; callers see the result only
     * through the interstitialAd field, set or cleared by the callbacks.
     */
    public final void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        String interstitialLocation = RemoteConfig.instance.getString("InterstitialZongLocation");
        InterstitialAd.load(getActivity(), interstitialLocation, adRequest,  new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Replaces any earlier ad that was never shown; DelayedOpen uses whichever ad is
                // current when it runs.
                ZongRegionalOfferFragment.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Keeps the field null after a failure so DelayedOpen takes the direct path.
                ZongRegionalOfferFragment.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The same layout as ZongOfferFragment, so the view ids looked up below match in both
        // fragments.
        View view = inflater.inflate(R.layout.zong_offerfrag, container, false);

        // A ClassCastException here means the fragment was placed in an activity other than
        // Packages.
        packagesActivity = (Packages) getActivity();
        offerList = view.findViewById(R.id.zong_offer);
        // Fixed entries whose six strings, going by their content, are title, description, price,
        // allowance, validity and how to subscribe; their order here is the order on screen.
        ArrayList<Offer> offers = new ArrayList<>();
        offers.add(new OfferItem("Daily Mehran", "Zong introduces new location based offer with 3 variants (Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "26",
                "Zong to Zong minutes Unlimited calls," +
                        "On-net unlimited Calls " +
                        "500 SMS, " +
                        "100 MB Internet", "1 day (Till 12:00 Night)", "*2345#"));
        offers.add(new OfferItem("Weekly Karachi LBC", "Zong customers can also enjoy UNLIMITED calls to all Zong numbers with our special location-based offers.", "76",
                "Unlimited\n" +
                        "Zong Mins, 1000 SMS", "7 Days", "Subscribe now by sending \"KHI6\" to 522"));
        // Prices are display text, such as "37 (Load)" or "199+tax", and reach the detail screen
        // unchanged as the charges extra.
        offers.add(new OfferItem("Daily Punjab Offer", "Get 150 MB Data, 75 All-Net Mins, 500 SMS (Load Price: Rs 35)", "37 (Load)",
                "150-MB Internet," +
                        " 75 All Neteork Mins," +
                        " 500-SMS", "1 Day", "*376#"));
        offers.add(new OfferItem("Daily Kashmir Offer", "Unlimited Zong to Zong minutes @ Rs. 12+Tax /day. Valid till midnight same day Subscribe now by sending \"AJK\" to 522", "13",
                "Unlimited Zong Mins", "1 Day", "Subscribe now by sending \"AJK\" to 522"));
        offers.add(new OfferItem("Bol Lahore Offer", "This offer is available in Lahore only", "26",
                "300 Zong Mins," +
                        " 50 Off-net Mins," +
                        " 500 SMS ,150 MB Internet", "1 Day", "*2233#"));
        offers.add(new OfferItem("Apna Shehr Punjab Offer", "Customers residing in Punjab region can also visit their nearest retailer and request for Apna Shehr Punjab Offer subscription", "250 (load)",
                "8-GB Internet," +
                        " 150 All Net Mins", "7 days", "*2222#"));
        offers.add(new OfferItem("Karachi Offer", "Customers residing in Karachi can also visit their nearest retailer and request for Karachi Offer subscription", "280",
                "10-GB Data(5GB 1AM - 9 AM)," +
                        " 5000 Zong Mins," +
                        " 100 Off-net Mins," +
                        " 5000 SMS)", "7 Days", "*54#"));
        offers.add(new OfferItem("Monthly Kashmir Offer", "Monthly Kashmir Offer", "199+tax",
                "Unlimited Zong Mins", "30 Days", "Subscribe now by sending \"AJK\" to 522"));
        offers.add(new OfferItem("Weekly Mehran", "Zong introduces new location based offer with 3 variants (Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "155",
                "Zong to Zong minutes Unlimited calls," +
                        " 1000 SMS/day," +
                        " 700 MB Internet", "7 Days", "*2345#"));
        offers.add(new OfferItem("Monthly Mehran", "Zong introduces new location based offer with 3 variants (Daily, Weekly & Monthly) for Sindh province at very affordable rates.", "520",
                "Zong to Zong minutes Unlimited calls," +
                        " 1000 SMS/day," +
                        " 2-GB Internet", "30 Days", "*2345#"));
        // Rows use the adapter layout; a tapped position maps straight back to this list's order.
        PackageRowAdapter adapter = new PackageRowAdapter(packagesActivity, R.layout.zong_offeradapter, offers);

        offerList.setAdapter(adapter);

        // setupListView gets the list only after its adapter is set.
        setupListView(offerList);

        // If remote config gives an empty native key the slot is hidden; otherwise it is shown and
        // AdManager fills the template, with the shimmer view and container passed along.
        String nativeKey = RemoteConfig.instance.getString("NativeZongLocation");

        TemplateView template = (TemplateView) view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.load_native);
        RelativeLayout layNative = view.findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(nativeKey)) {
            layNative.setVisibility(View.GONE);
        } else {
            layNative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeKey, template, shimmerFrameLayout, layNative);
        }


        // An empty banner key hides the banner layout and calls hideBanner on the activity; a
        // non-empty key shows the layout, calls prepareBanner, then loads into the placeholder.
        String bannerKey = RemoteConfig.instance.getString("BannerZongLocation");
        FrameLayout adPlaceHolder = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout loadBanner = view.findViewById(R.id.load_banner);
        RelativeLayout layoutBanner = view.findViewById(R.id.layoutone);
        if (TextUtils.isEmpty(bannerKey)) {
            layoutBanner.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutBanner.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerKey, adPlaceHolder, loadBanner, layoutBanner);
        }

        // Needed before a tap, since onItemClick gets its delayed-post handler from it.
        loadingDialog = new LoadingDialog(getActivity());

        // interstitial ad
        loadInterstitial();

        // Attached last, after the adapter, setupListView, ads and dialog are in place.
        offerList.setOnItemClickListener(new ItemClickListener(this));

        return view;
    }

    /**
     * Static so the nested classes can pass in the fragment they hold; the row from
     * getItemAtPosition must be an Offer, and its six fields map one to one onto extras.
     */
    public static void openOfferDetail(ZongRegionalOfferFragment fragment, AdapterView<?> parent, int position) {
        final Offer offer = (Offer) parent.getItemAtPosition(position);
        fragment.detailIntent = new Intent(fragment.packagesActivity, Zong_offerDetail.class);
        fragment.detailIntent.putExtra("zong_detail", offer.getDescription());
        fragment.detailIntent.putExtra("zong_validity", offer.getValidity());
        fragment.detailIntent.putExtra("zong_volume", offer.getVolume());
        fragment.detailIntent.putExtra("zong_charges", offer.getPrice());
        fragment.detailIntent.putExtra("zong_code", offer.getCode());
        fragment.detailIntent.putExtra("zong_title", offer.getTitle());
        // Like ZongOfferFragment it sends "KarachiOffers", here set to "else" on every open.
        fragment.detailIntent.putExtra("KarachiOffers", "else");
        // Launched from the fragment, so the detail activity opens over the host Packages
        // activity.
        fragment.startActivity(fragment.detailIntent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Depends on onCreateView having created the dialog; the dialog is cancelled whenever the
        // fragment pauses.
        loadingDialog.cancel();
    }



}
