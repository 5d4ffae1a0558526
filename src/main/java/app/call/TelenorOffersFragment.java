/*
 * Shows a fixed list of eight offers, fills native and banner ad slots from remote-config unit
 * ids, and opens a detail activity when a row is tapped. onCreateView builds the list, sets up
 * both ad slots, creates the loading dialog, starts the first interstitial load and attaches
 * TelenorItemClickListener. A tap reloads the interstitial; after a delay TelenorDelayedClick
 * either shows the ad, with TelenorAdClosedCallback opening the detail after dismissal, or calls
 * openOfferDetail right away. The interstitialAd field is the shared state: load callbacks write
 * it, the delayed click reads it, and dismissal clears it.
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
import com.zalnonex.AllNetworkPackages.Call_Pkgs.TelenorDetail_Activity;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;
import common.BaseFragment;
import common.LoadingDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class TelenorOffersFragment extends BaseFragment {

    /**
     * Built in onCreateView and cancelled in onPause, so onPause depends on the view having been
     * created; clicks also pass it to HandlerUtils.getHandler.
     */
    public LoadingDialog loadingDialog;


    public ListView listView;
    /**
     * The host activity, cast from getActivity(); used as the Context for the adapter and detail
     * Intent, so a host that is not a Packages activity throws ClassCastException.
     */
    public Packages packages;
    /**
     * Overwritten on every openOfferDetail call; only the latest Intent is kept.
     */
    public Intent detailIntent;

    /**
     * Holds the loaded ad once the load callback succeeds; null after a failed load or after
     * TelenorAdClosedCallback runs. TelenorDelayedClick checks it to decide whether to show an ad.
     */
    public InterstitialAd interstitialAd;


    /**
     * Reads the tapped row from the adapter, copies its six fields into tele_* extras and starts
     * TelenorDetail_Activity with packages as the Context. Called directly for offline or ad-less
     * clicks and from TelenorAdClosedCallback after an ad closes.
     */
    public static void openOfferDetail(final TelenorOffersFragment instance, AdapterView<?> adapter, int position) {

        // The cast to OfferItem holds because onCreateView fills PackageListAdapter with OfferItem
        // rows only.
        final OfferItem offer = (OfferItem) adapter.getItemAtPosition(position);
        instance.detailIntent = new Intent(instance.packages, TelenorDetail_Activity.class);
        instance.detailIntent.putExtra("tele_detail", offer.getDescription());
        instance.detailIntent.putExtra("tele_validity", offer.getValidity());
        instance.detailIntent.putExtra("tele_volume", offer.getVolume());
        instance.detailIntent.putExtra("tele_charges", offer.getPrice());
        instance.detailIntent.putExtra("tele_code", offer.getCode());
        instance.detailIntent.putExtra("tele_title", offer.getTitle());
        // Fragment.startActivity throws IllegalStateException once the fragment is detached. This
        // can run 3.5 s after the tap or after an ad closes.
        instance.startActivity(instance.detailIntent);

    }

    /**
     * Starts an asynchronous load with the unit id under the remote-config key
     * InterstitialListingTelenorCall. interstitialAd changes only when a callback fires later, not
     * on return. Called in onCreateView and on each row click.
     */
    public final void loadInterstitial() {

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);

        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingTelenorCall"), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Failure also discards any previously loaded ad, so the next delayed click opens
                // details without an ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                TelenorOffersFragment.this.interstitialAd = ad;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_call_tel, container, false);
        packages = ((Packages) getActivity());
        listView = v.findViewById(R.id.gridViewCall);

        // Eight hard-coded rows whose arguments run title, description, price, volume, validity,
        // code. Example: the first row's "80" price is shown as "Rs. 80/-" and sent as
        // tele_charges.
        final ArrayList<OfferItem> items = new ArrayList<>();
        items.add(new OfferItem("3 Day Hybrid Package", "With Telenor 3/3 Offer, you can enjoy 3-Days free Call, SMS", "80", "500 on-net minutes, 20 off-net/PTCL minutes, 1 GB data and 150 SMS ", "3 days", "*345*210#"));
        items.add(new OfferItem("3 Day Plus MW", "Enjoy SMS, Internet, and onnet and offnet calls with this complete 3 day solution!", "90", " 25 off-net minutes, 300 on-net minutes, 300MB internet and 300 SMS", "3 days", "*345*91#"));
        items.add(new OfferItem("Haftawar Sahulat Offer", "Internet 100 MB Onnet 1000 Minutes Offnet 70 Minutes SMS 700", "200", "1000 telenor minutes, 70 off-net minutes, 700 SMS", "7 days", " *5*7#"));
        items.add(new OfferItem("Telenor Weekly Easy Card", "With Telenor Easy Card , enjoy 1500 Onnet Mins, 80 Off-net Mins, and 4 GB of internet.", "200", "1500 Onnet Mins, 80 Off-net  and 4 GB of internet ", "7 day", "*963#"));
        items.add(new OfferItem("Mega Plus Weekly EasyCard", "Enjoy Internet 40GB (Incl. 20GB 1AM - 9AM), Onnet 7500 Telenor+PTCL minutes, Offnet 200 minutes, SMS 3500", "320",
                "Internet 40GB (Incl. 20GB 1AM - 9AM), Onnet 7500 Telenor+PTCL minutes, Offnet 200 minutes, SMS 3500", "7 day", "*003#"
        ));
        items.add(new OfferItem("Mahana Budget Package", "Mahana Budget Package Dial *514# to activate! Internet 3GB for WhatsApp Onnet 300 mins Offnet 10 min, Validity 30 days", "140", "300 Free On-Net Minutes, Internet 3-GB for WhatsApp, Offnet 10 min", "30 days", "*514#"));
        items.add(new OfferItem("Telenor EasyCard (Monthly) 750", "Telenor Monthly Easy Card 750 can be subscribed through nearby retailer, by Easy Card 750 Scratch Card or for Rs. 800  incl. tax ", "800", "Valid For 30 Day Internet 8GB+8GB (1am-9am) Onnet 3500 Telenor & PTCL minutes, Offnet 300 Minutes, SMS 1750", "30 days", " *345*19#"));
        // This row's code field holds a full instruction sentence rather than a short code, and it
        // is passed as is to tele_code.
        items.add(new OfferItem("Monthly Easy Card 850", "Internet 12GB+12GB(1am-9am) Onnet 5000 Telenor & PTCL minutes Offnet 400 other network minutes SMS 2500", "900", "Internet: 12GB+12GB(1am-9am) Onnet: 5000 Telenor & PTCL minutes", "30 days", "Load this Card by dialing *555*<14 digit code on card>#."));


        PackageListAdapter adapter = new PackageListAdapter(packages, R.layout.telenor_adapter, items);

        listView.setAdapter(adapter);
        setupListView(listView);
        final String mobi_Native_Id = RemoteConfig.instance.getString("NativeTelenorCall");
        TemplateView my_template = v.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerLayout_native = v.findViewById(R.id.load_native);
        RelativeLayout Laynative = v.findViewById(R.id.Laynative);

        // TextUtils.isEmpty treats null and "" alike, so without a native id the slot is hidden
        // and no load starts.
        if (TextUtils.isEmpty(mobi_Native_Id)) {
            Laynative.setVisibility(View.GONE);

        } else {

            Laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), mobi_Native_Id, my_template, shimmerLayout_native, Laynative);
        }
        final String BannerId_tel1 = RemoteConfig.instance.getString("BannerTelenorCall");
        FrameLayout banner_ad_container = v.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerLayout_Banner = v.findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = v.findViewById(R.id.layoutone);

        // A non-empty banner id shows the layout and calls prepareBanner before loadBanner;
        // otherwise the layout is hidden and AdManager hides the banner.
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


        // The first load begins here so an ad may be ready by the first tap.
        loadInterstitial();
        listView.setOnItemClickListener(new TelenorItemClickListener(this));

        return v;

    }


    @Override
    public final void onPause() {
        super.onPause();

        // Depends on onCreateView having already assigned loadingDialog.
        loadingDialog.cancel();


    }

    @Override
    public final void onResume() {
        super.onResume();


    }

}
