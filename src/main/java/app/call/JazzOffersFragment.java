/*
 * Shows a fixed list of ten offers in a ListView, fills native and banner ad slots whose unit ids
 * come from remote config, and opens a detail activity when a row is tapped. onCreateView builds
 * the list, sets up both ad slots, creates the loading dialog, starts the first interstitial load
 * and installs JazzItemClickListener. A click reloads the interstitial, and after a delay
 * JazzDelayedClick either shows the ad, with JazzAdClosedCallback opening the detail on dismissal,
 * or calls openOfferDetail directly. The interstitialAd field is the shared state: the load
 * callbacks write it, the delayed click reads it, and dismissal clears it.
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
import com.zalnonex.AllNetworkPackages.Others__Offers.Jazz_OfferDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;
import common.BaseFragment;
import common.LoadingDialog;
import app.offers.Offer;
import app.offers.PackageRowAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class JazzOffersFragment extends BaseFragment {


    /**
     * Created in onCreateView and cancelled in onPause, so onPause relies on the view having been
     * created; each click also hands it to HandlerUtils.getHandler.
     */
    public LoadingDialog loadingDialog;

    // Main variables
    public ListView listView;
    /**
     * Host activity cast from getActivity(); used as the Context for the adapter and the detail
     * Intent, so the fragment must sit in a Packages activity or the cast throws
     * ClassCastException.
     */
    public Packages packages;
    /**
     * Replaced on every openOfferDetail call; only the latest Intent is kept.
     */
    public Intent detailIntent;

    /**
     * Set by the load callback on success; reset to null on a failed load and by
     * JazzAdClosedCallback after dismissal. JazzDelayedClick reads it to choose between showing
     * the ad and opening details directly.
     */
    public InterstitialAd interstitialAd;


    /**
     * Starts an asynchronous load using the unit id under the remote-config key
     * InterstitialListingJazzCall. The result arrives later in one of the callbacks, so
     * interstitialAd cannot be read right after this returns. Called once in onCreateView and
     * again on every row click.
     */
    public final void loadInterstitial() {

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);

        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingJazzCall"), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load also drops any earlier ad, so a click after a failure opens
                // details without an ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                JazzOffersFragment.this.interstitialAd = ad;
            }
        });
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.mobi_offerfrag, container, false);
        packages = ((Packages) getActivity());
        listView = v.findViewById(R.id.mobi_offer);


        // Ten hard-coded rows. Constructor arguments run title, description, price, volume,
        // validity, code, and openOfferDetail copies all six into Intent extras.
        final ArrayList<Offer> items = new ArrayList<>();
        items.add(new OfferItem("Sim Lagao Offer Jazz", "Sim Lagao Offer 6 GB DATA (Including 3 GB for WhatsApp) 3000 Jazz Mins, 3000 SMS", "0.01", "6 GB DATA (Including 3 GB for WhatsApp), 3000 Jazz Mins, 3000 SMS", "60 Days", "*551#"));
        items.add(new OfferItem("VOICE INFINITY OFFER", "120 Jazz Mins & 20 Other Network Mins", "73", "120 Jazz Mins & 20 Other Network Mins", "90 Days", "*710#"));
        items.add(new OfferItem("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "90", "1 GB Internet", "3 Days", "*631#"));
        items.add(new OfferItem("Weekly X", "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS", "600", "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS ", "7 days", "*7737#"));
        items.add(new OfferItem("Weekly Super", "10-GB Data, 1000 On-net Mins & Sms, 120 Off-net mins", "480", "10-GB Data, 1000 On-net Mins & Sms, 150 Off-net mins", "7 days", "*505#"));
        items.add(new OfferItem("New Weekly Super", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "500", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "7 days", "*159#"));
        items.add(new OfferItem("Weekly Freedom", "Weekly Freedom 50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins", "580", "50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins", "7 days", "*453#"));
        items.add(new OfferItem("Jazz Monthly GupShup Plus Offer", "Jazz brings an exciting Jazz Monthly GupShup Plus Offer with 3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "700", "3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "30 days", "*718#"));
        items.add(new OfferItem("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "1150", "10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "30 days", "*706#"));
        items.add(new OfferItem("Jazz Monthly Gupshup Offer", "With Jazz Monthly Gupshup Offer get 2000 Onnet Mins", "500", "2000 Onnet Mins", "30 days", "*717#"));


        // The adapter holds these Offer objects; openOfferDetail gets them back through
        // getItemAtPosition and casts them to Offer.
        PackageRowAdapter adapter = new PackageRowAdapter(packages, R.layout.jazz_adapter, items);

        listView.setAdapter(adapter);


        // setting whole list in Adapter


        setupListView(listView);

        final String mobi_Native_Id = RemoteConfig.instance.getString("NativeJazzCall");
        TemplateView my_template = v.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerLayout_native = v.findViewById(R.id.load_native);
        RelativeLayout Laynative = v.findViewById(R.id.Laynative);

        // TextUtils.isEmpty is true for null or "", so a missing remote-config id hides the native
        // slot and no load is started.
        if (TextUtils.isEmpty(mobi_Native_Id)) {
            Laynative.setVisibility(View.GONE);

        } else {

            Laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), mobi_Native_Id, my_template, shimmerLayout_native, Laynative);
        }
        final String BannerId_tel1 = RemoteConfig.instance.getString("BannerJazzCall");
        FrameLayout banner_ad_container = v.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerLayout_Banner = v.findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = v.findViewById(R.id.layoutone);

        // The banner shows only for a non-empty id, with prepareBanner called before loadBanner;
        // otherwise the layout is hidden and AdManager is told to hide the banner for this
        // activity.
        if (!TextUtils.isEmpty(BannerId_tel1)) {

            bannerLayout.setVisibility(View.VISIBLE);

            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), BannerId_tel1, banner_ad_container, shimmerLayout_Banner, bannerLayout);

        } else {
            bannerLayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        }


        Activity activity = getActivity();
        loadingDialog = new LoadingDialog(activity);

        // First load starts with the view so an ad may already be ready by the first tap.
        loadInterstitial();

        listView.setOnItemClickListener(new JazzItemClickListener(this));

        return v;
    }

    /**
     * Reads the tapped row from the adapter, copies its six fields into mobi_* extras and starts
     * Jazz_OfferDetail with packages as the Context. It runs directly on offline clicks or when no
     * ad is loaded, and from JazzAdClosedCallback after an ad closes. Example: position 1 gives
     * title "VOICE INFINITY OFFER", charges "73" and validity "90 Days".
     */
    public static void openOfferDetail(final JazzOffersFragment instance, AdapterView<?> adapter, int position) {
        final Offer offer = (Offer) adapter.getItemAtPosition(position);

        instance.detailIntent = new Intent(instance.packages, Jazz_OfferDetail.class);
        instance.detailIntent.putExtra("mobi_detail", offer.getDescription());
        instance.detailIntent.putExtra("mobi_validity", offer.getValidity());
        instance.detailIntent.putExtra("mobi_volume", offer.getVolume());
        // The price travels under the key mobi_charges.
        instance.detailIntent.putExtra("mobi_charges", offer.getPrice());
        instance.detailIntent.putExtra("mobi_code", offer.getCode());
        instance.detailIntent.putExtra("mobi_title", offer.getTitle());


        // Fragment.startActivity throws IllegalStateException if the fragment is no longer
        // attached. This matters because the call can come 3.5 s after the tap or after an ad
        // closes.
        instance.startActivity(instance.detailIntent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Relies on onCreateView having set loadingDialog.
        loadingDialog.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

}
