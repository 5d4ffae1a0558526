/*
 * Shows a fixed list of Warid offers, with optional native and banner ads and an interstitial
 * before an offer opens. onCreateView fills the list, loads ads using RemoteConfig unit keys,
 * creates the loading dialog, starts the first interstitial load and attaches
 * WaridItemClickListener. That listener, WaridAdRunnable and WaridAdCallback share state through
 * the public interstitialAd and loadingDialog fields. Each of them finishes in the static
 * openDetail, which sends the clicked Offer to Warid_OfferDetail as warid_-prefixed extras.
 */
package app.offers;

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

import androidx.annotation.NonNull;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.zalnonex.AllNetworkPackages.Others__Offers.Warid_OfferDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;
import common.BaseFragment;
import common.LoadingDialog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class WaridOffersFragment extends BaseFragment {
    public ListView listView;
    public Packages packages;
    /**
     * Overwritten by every openDetail call, so it keeps only the most recent detail intent.
     */
    public Intent intent;
    /**
     * Null until a load succeeds. The load callback sets it and clears it on failure,
     * WaridAdCallback clears it after dismissal, and WaridAdRunnable reads it to decide between
     * the ad and a direct open.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created in onCreateView, passed to HandlerUtils for the tap delay and cancelled in onPause.
     */
    public LoadingDialog loadingDialog;

    // Loads the interstitial that is shown before an offer is opened.
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The unit id comes from RemoteConfig. Every load writes the same field, so the last load
        // to finish decides what the next delayed runnable finds.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialWaridLocation"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError error) {
                // A failed load leaves the field null, so the pending runnable opens the offer
                // directly.
                interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.warid_offerfrag, container, false);
        // The host activity must be a Packages or this cast throws; it also serves as context for
        // the adapter and the detail intent.
        packages = (Packages) getActivity();
        listView = (ListView) view.findViewById(R.id.warid_offer);

        // Positions follow this order, so position 0 is the Sindh Super Data offer and position 7
        // the Peshawar and Chakwal one.
        final ArrayList<Offer> arrayList = new ArrayList<>();
        arrayList.add(new Offer("Sindh Super Data Offer", "With Sindh Super Data Offer get 5 GB Data (11 PM - 9 AM)", "30", "5 GB Data (11 PM - 9 AM)", "Daily", "*773#"));
        arrayList.add(new Offer("Janoobi Punjab Super Data Offer", "5 GB DATA", "30", "5 GB DATA", "11 PM – 9 AM (for one day)", "*742#"));
        arrayList.add(new Offer("Sindh Daily Offer", "250 MB DATA Unlimited Jazz Mins 1500 SMS", "30", "250 MB DATA + Unlimited Jazz/Warid on-net Mins, 1500 SMS", "Till mid-night", "*522#"));
        arrayList.add(new Offer("Punjab Daily Offer", "250 MB Data Unlimited Jazz Mins 1000 SMS Rs.26 (Incl. Tax)", "30", "250 MB Data Unlimited Jazz/Warid Mins 1000 SMS", "Till mid-night", "*6000#"));
        arrayList.add(new Offer("KP Daily Offer", "250 MB DATA Unlimited Jazz Mins 1500 SMS Rs.26 (Incl. Tax)", "30", "250 MB DATA Unlimited Jazz/Warid Mins 1500 SMS", "Till mid-night", "*291#"));
        arrayList.add(new Offer("Super Chenab Offer", "Super Chenab Offer 10 GB DATA, 1000 Jazz Mins & SMS, 100 Other Network Mins", "243", "10 GB DATA, 1000 Jazz/Warid Minutes & SMS, 100 All Network Minutes", "7 Days", "*664#"));
        arrayList.add(new Offer("Attock Harripur & Nowshera Offer", "Attock Harripur & Nowshera Offer 10-GB Data, 500 Jazz Mins & 50 Off-net Mins", "243", "10 GB Data, 500 Jazz/Warid Mins & 50 Off-net Mins", "7 Days", "*598#"));
        arrayList.add(new Offer("Peshawar & Chakwal Haftawar Offer", "12 GB Data, 120 All Network Mins, Free Tamasha App", "260", "12 GB Data 120 All Network Mins", "7 days", "*109#"));

        PackageRowAdapter listViewAdapter = new PackageRowAdapter(packages, R.layout.warid_adapter, arrayList);
        listView.setAdapter(listViewAdapter);

        setupListView(listView);

        //Native ADS Load
        String key = RemoteConfig.instance.getString("NativeWaridLocation");

        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout nShimmerContainerNative = view.findViewById(R.id.load_native);
        RelativeLayout nLayoutone = view.findViewById(R.id.Laynative);
        // An empty native key hides the native area rather than requesting an ad.
        if (TextUtils.isEmpty(key)) {
            nLayoutone.setVisibility(View.GONE);
        } else {
            nLayoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), key, template, nShimmerContainerNative, nLayoutone);
        }

        //Banner ADS Load
        String key2 = RemoteConfig.instance.getString("BannerWaridLocation");

        FrameLayout adViewContainer = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout mShimmerContainer = view.findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = view.findViewById(R.id.layoutone);
        // With no banner key the area is hidden and AdManager hides its banner; otherwise the
        // banner is prepared first and then loaded.
        if (TextUtils.isEmpty(key2)) {
            relativeLayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), key2, adViewContainer, mShimmerContainer, relativeLayout);
        }

        Activity activity = getActivity();
        // Has to exist before the listener below is attached, since each online tap hands it to
        // HandlerUtils.
        loadingDialog = new LoadingDialog(activity);

        //Interstitial Offers
        loadInterstitial();

        // Taps go through WaridItemClickListener, which may delay the open to show an
        // interstitial.
        listView.setOnItemClickListener(new WaridItemClickListener(this));
        return view;
    }

    /**
     * Used by the offline, no-ad and post-ad paths. It takes the Offer at the position from the
     * parent's adapter, puts its six fields into f.intent and starts Warid_OfferDetail from the
     * packages activity.
     */
    public static void openDetail(WaridOffersFragment f, AdapterView<?> parent, int position) {
        Offer itemValue = (Offer) parent.getItemAtPosition(position);
        f.intent = new Intent(f.packages, Warid_OfferDetail.class);

        String title = itemValue.getDetail();
        // Local names such as title and price do not match the getters they hold; each key is
        // warid_ plus the getter's field name.
        f.intent.putExtra("warid_detail", title);
        String price = itemValue.getValidity();
        f.intent.putExtra("warid_validity", price);
        String offers = itemValue.getVolume();
        f.intent.putExtra("warid_volume", offers);
        String dial = itemValue.getCharges();
        f.intent.putExtra("warid_charges", dial);
        String subs = itemValue.getCode();
        f.intent.putExtra("warid_code", subs);
        String days = itemValue.getTitle();
        f.intent.putExtra("warid_title", days);

        f.startActivity(f.intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onCreateView having created the dialog before the fragment is paused.
        loadingDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
