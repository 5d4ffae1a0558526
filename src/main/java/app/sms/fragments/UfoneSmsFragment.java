/*
 * Shows a fixed list of eight SMS packages, with native and banner ad slots and an interstitial
 * placed in front of each detail screen. onCreateView fills the list, sets up both ad slots from
 * remote-config ids, creates progressDialog, starts the first interstitial load and attaches
 * UfoneItemClickListener. interstitialAd is state shared across the classes: the load callbacks
 * write it, UfoneDelayedClickRunnable reads it and UfoneAdClosedCallback clears it. Every tap path
 * ends in openUfoneSmsDetail, which copies the tapped SmsPackage into intent extras and starts
 * Ufone_SmsDetail.
 */
package app.sms.fragments;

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
import com.zalnonex.AllNetworkPackages.Packages;
import com.zalnonex.AllNetworkPackages.Sms_Pkgs.Ufone_SmsDetail;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import common.BaseFragment;
import common.LoadingDialog;

import ads.AdManager;
import ads.RemoteConfig;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class UfoneSmsFragment extends BaseFragment {

    /**
     * The host activity, cast in onCreateView. It is the adapter's context and the context of each
     * detail intent.
     */
    public Packages packages;
    public ListView listView;
    /**
     * Rebuilt on every detail open; only the most recently built intent is kept.
     */
    public Intent intent;

    /**
     * Null until a load succeeds. It is set back to null by a failed load or by
     * UfoneAdClosedCallback after the ad is dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned in onCreateView, which must run before onPause calls cancel on it.
     */
    public LoadingDialog progressDialog;

    public UfoneSmsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ufone_sms_fragment, container, false);
        // Throws ClassCastException if the hosting activity is not a Packages.
        packages = (Packages) getActivity();
        listView = view.findViewById(R.id.ufone_sms);

        ArrayList<SmsPackage> userDetails;
        PackageAdapter packageAdapter;

        //Ufone List
        userDetails = new ArrayList<>();
        // Eight entries, at positions 0 to 7. Each SmsPackage's fields later become the extras of
        // the detail intent.
        userDetails.add(new SmsPackage("Ufone Daily", "You Get 1,600 SMS for any network in just Rs. 4.99 + Tax.", "5", "1600 Sms", " 24 hours", "*605#"));
        userDetails.add(new SmsPackage("Night sms package", "You get 300 text messages for any network between 12AM to 8AM", "1+tax", "300 sms", "12AM - 8AM", "*609#"));
        userDetails.add(new SmsPackage("Daily on-net sms package", "Only Ufone to Ufone text messages, then opt for this Ufone Daily On-Net SMS Package that offers 500 SMS a day, at a charge of just Rs. 2 plus taxes, ", "2+tax", "500 sms", "24 hours", "*611#"));
        userDetails.add(new SmsPackage("Weekly Sms Package", "Weekly All Network Sms Package, Write Sub in Message and send to the given code", "11.95 + tax", "1250 Sms", " 7 Days", "*608#"));
        userDetails.add(new SmsPackage("Fortnightly Package", "Fortnightly All Network Sms Package, Write Sub in Message and send to the given code", "39.33+ tax", "10,500 Sms", "14 Days", "*603#"));
        userDetails.add(new SmsPackage("Monthly Unlimited", "Monthly Unlimited All Network Sms Package, Write Sub in Message and send to the given code", "96 + tax", "21000 Sms", " 30 Days", "*607#"));
        userDetails.add(new SmsPackage("45 days SMS package", "45 days All Network SMS package, Write Sub in Message and send to the given code", "118 + tax", "31000 Sms", "45 days", "*614#"));
        userDetails.add(new SmsPackage("Yearly Ufone SMS Package", "Yearly Ufone 110000 SMS All Network Package, Write Sub in Message and send to the given code", "795 + tax", "110000 Sms", "1 year", "*601#"));


        packageAdapter = new PackageAdapter(packages, R.layout.ufone_adapter, userDetails);
        listView.setAdapter(packageAdapter);
        setupListView(listView);

        //Native Ads
        String nativeId = RemoteConfig.instance.getString("NativeUfoneSMS");
        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerNative = view.findViewById(R.id.load_native);
        RelativeLayout linearLayout = view.findViewById(R.id.Laynative);
        // TextUtils.isEmpty is true for both null and "", so either one hides the native slot and
        // skips loading it.
        if (TextUtils.isEmpty(nativeId)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, template, shimmerNative, linearLayout);
        }
        //Banner Ads
        String bannerId = RemoteConfig.instance.getString("BannerUfoneSMS");
        FrameLayout bannerView = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerAdsView = view.findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = view.findViewById(R.id.layoutone);
        // An empty banner id also calls hideBanner, not only hiding the container.
        if (TextUtils.isEmpty(bannerId)) {
            relativeLayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            // prepareBanner always runs before loadBanner when the id is non-empty.
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId, bannerView, shimmerAdsView, relativeLayout);
        }
        // Created before the click listener is set, because taps post on its handler and onPause
        // cancels it.
        progressDialog = new LoadingDialog(getActivity());
        // The first load starts as soon as the view is created, so an ad may already be stored by
        // the first tap; each tap then starts another load.
        loadUfoneInterstitial();
        listView.setOnItemClickListener(new UfoneItemClickListener(this));
        return view;
    }

    /**
     * Each call starts a new load. A failure clears interstitialAd and a success stores the ad, so
     * the field holds whatever finished last.
     */
    public void loadUfoneInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // The ad unit id is read from RemoteConfig on every call rather than kept in a field.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingUfoneSMS"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clears any ad stored earlier. Example: load A succeeds, then load B fails, and
                // the field ends up null.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Static, taking the fragment explicitly, so the listener, runnable and ad callback all call
     * it with the fragment they hold.
     */
    public static void openUfoneSmsDetail(UfoneSmsFragment fragment, AdapterView<?> parent, int position) {
        // getItemAtPosition reads from the ListView's adapter, and the cast requires that item to
        // be an SmsPackage.
        SmsPackage user = (SmsPackage) parent.getItemAtPosition(position);
        fragment.intent = new Intent(fragment.packages, Ufone_SmsDetail.class);
        fragment.intent.putExtra("ufone_detail", user.detail);
        fragment.intent.putExtra("ufone_validity", user.validity);
        fragment.intent.putExtra("ufone_volume", user.volume);
        fragment.intent.putExtra("ufone_charges", user.charges);
        fragment.intent.putExtra("ufone_code", user.code);
        fragment.intent.putExtra("ufone_title", user.title);
        // Fragment.startActivity needs the fragment to be attached, including when called 3.5
        // seconds later from the runnable or from an ad callback.
        fragment.startActivity(fragment.intent);
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        progressDialog.cancel();
    }
}
