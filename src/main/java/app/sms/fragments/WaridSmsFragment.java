/*
 * Shows a fixed list of six SMS packages, with native and banner ad slots and an interstitial
 * before each detail screen. onCreateView fills the list, sets up the ad slots from remote-config
 * ids, creates progressDialog, starts the first interstitial load and attaches
 * WaridItemClickListener. The load callbacks write interstitialAd, WaridDelayedClickRunnable reads
 * it and WaridAdClosedCallback clears it. Every tap path ends in openWaridSmsDetail, which copies
 * the tapped SmsPackage into extras and starts Warid_SmsDetail.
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
import com.zalnonex.AllNetworkPackages.Sms_Pkgs.Warid_SmsDetail;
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

public final class WaridSmsFragment extends BaseFragment {
    /**
     * The host activity, cast in onCreateView. It serves as both the adapter's context and the
     * detail intent's context.
     */
    public Packages packages;
    public ListView listView;
    /**
     * Replaced on each detail open; only the last intent built stays referenced.
     */
    public Intent intent;
    /**
     * Null until a load succeeds. It is reset by a failed load or by WaridAdClosedCallback after
     * dismissal or a failed show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set in onCreateView, which must run before onPause cancels it.
     */
    public LoadingDialog progressDialog;

    public WaridSmsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warid_sms_fragment, container, false);
        // Throws ClassCastException if the hosting activity is not a Packages.
        packages = (Packages) getActivity();
        listView = view.findViewById(R.id.warid_sms);

        ArrayList<SmsPackage> userDetails;
        PackageAdapter packageAdapter;

        //WaridList
        userDetails = new ArrayList<>();
        // Six entries, at positions 0 to 5; a tapped position selects one of them as the source of
        // the detail extras.
        userDetails.add(new SmsPackage("Daily WhatsApp & SMS", "1800 Sms", "8", "1800 Sms", "1 day", "*334#"));
        userDetails.add(new SmsPackage("Weekly WhatsApp & SMS", "With Jazz Weekly WhatsApp Bundle, get 25 MB\u2019s of WhatsApp data and 1500 SMS for a whole month", "40", " SMS: 1500, WhatsApp 25 MBs", "7 Days", "*101*1*07#"));
        userDetails.add(new SmsPackage("Monthly SMS Package", "Monthly All Network 12000 SMS + 5000 MB WhatsApp Data", "70", "SMS 12000 + WhatsApp: 5000 MB", "30 Days", "*101*1*02#"));
        userDetails.add(new SmsPackage("Monthly SMS & Social", "12000 SMS, 7-GB DATA (WhatsApp, Facebook, IMO & BiP)", "148", "SMS 12000 + 7-GB DATA (WhatsApp, Facebook, IMO, BiP and Snapchat)", "30 Days", "*661#"));
        userDetails.add(new SmsPackage("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "1150", "10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "30 days", "*706#"));
        userDetails.add(new SmsPackage("Jazz Monthly GupShup Plus Offer", "Jazz brings an exciting Jazz Monthly GupShup Plus Offer with 3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "700", "3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "30 days", "*718#"));

        packageAdapter = new PackageAdapter(packages, R.layout.warid_adapter, userDetails);
        listView.setAdapter(packageAdapter);
        setupListView(listView);

        //Native Ads
        String nativeId = RemoteConfig.instance.getString("NativeWaridSms");
        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerNative = view.findViewById(R.id.load_native);
        RelativeLayout linearLayout = view.findViewById(R.id.Laynative);
        // TextUtils.isEmpty treats null and "" alike, so both hide the native slot without loading
        // it.
        if (TextUtils.isEmpty(nativeId)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, template, shimmerNative, linearLayout);
        }

        //Banner Ads
        String bannerId = RemoteConfig.instance.getString("BannerWaridSms");
        FrameLayout bannerView = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerAdsView = view.findViewById(R.id.load_banner);
        RelativeLayout linearLayout1 = view.findViewById(R.id.layoutone);
        // An empty banner id also calls hideBanner as well as hiding the container.
        if (TextUtils.isEmpty(bannerId)) {
            linearLayout1.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            linearLayout1.setVisibility(View.VISIBLE);
            // prepareBanner always comes before loadBanner for a non-empty id.
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId, bannerView, shimmerAdsView, linearLayout1);
        }
        // Must exist before any tap, because clicks post on its handler and onPause cancels it.
        progressDialog = new LoadingDialog(getActivity());
        // Starting a load here means an ad may already be stored before the first tap; every tap
        // adds another load.
        loadWaridInterstitial();
        listView.setOnItemClickListener(new WaridItemClickListener(this));
        return view;
    }

    /**
     * Starts a new load per call. Failure clears interstitialAd, success stores the ad, so the last
     * load to finish wins.
     */
    public void loadWaridInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // The ad unit id is fetched from RemoteConfig on each call, not kept in a field.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialWaridSms"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Wipes any earlier ad. Example: one load stores an ad, a later one fails, and the
                // delayed tap then finds null and skips the ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Static with an explicit fragment, so the listener, runnable and ad callback can each pass in
     * the fragment they hold.
     */
    public static void openWaridSmsDetail(WaridSmsFragment fragment, AdapterView<?> parent, int position) {
        // The item comes from the ListView's adapter, and the cast requires it to be an
        // SmsPackage.
        SmsPackage user = (SmsPackage) parent.getItemAtPosition(position);
        fragment.intent = new Intent(fragment.packages, Warid_SmsDetail.class);
        fragment.intent.putExtra("warid_detail", user.detail);
        fragment.intent.putExtra("warid_validity", user.validity);
        fragment.intent.putExtra("warid_volume", user.volume);
        fragment.intent.putExtra("warid_charges", user.charges);
        fragment.intent.putExtra("warid_code", user.code);
        fragment.intent.putExtra("warid_title", user.title);
        // Fragment.startActivity requires an attached fragment, including when reached from the
        // delayed runnable or an ad callback.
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
