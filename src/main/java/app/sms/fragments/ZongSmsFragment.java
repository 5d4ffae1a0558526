/*
 * Shows a fixed list of five SMS packages, with native and banner ad slots and an interstitial
 * before each detail screen. onCreateView fills the list, sets up the ad slots from remote-config
 * ids, creates progressDialog, starts the first interstitial load and attaches
 * ZongItemClickListener. The load callbacks write interstitialAd, ZongDelayedClickRunnable reads
 * it and ZongAdClosedCallback clears it. Every tap path ends in openZongSmsDetail, which copies
 * the tapped SmsPackage into extras and starts Zong_SmsDetail.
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
import com.zalnonex.AllNetworkPackages.Sms_Pkgs.Zong_SmsDetail;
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

public final class ZongSmsFragment extends BaseFragment {
    /**
     * The host activity, cast in onCreateView. It is the adapter's context and the detail intent's
     * context.
     */
    public Packages packages;
    public ListView listView;
    /**
     * Overwritten on each detail open.
     */
    public Intent intent;
    /**
     * Null until a load succeeds. It is reset by a failed load or by ZongAdClosedCallback.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set in onCreateView, which must run before onPause calls cancel.
     */
    public LoadingDialog progressDialog;


    public ZongSmsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zong_sms_fragment, container, false);
        // Throws ClassCastException when the host activity is not a Packages.
        packages = (Packages) getActivity();
        listView = view.findViewById(R.id.zong_sms);

        ArrayList<SmsPackage> userDetails;
        PackageAdapter packageAdapter;

        //ZongList
        userDetails = new ArrayList<>();
        // Five entries, at positions 0 to 4; the tapped position picks the source of the detail
        // extras.
        userDetails.add(new SmsPackage("Daily SMS", "Daily SMS", "10", "500 SMS/Day, 30 MB Whatsapp", "Midnight same day", "*700#"));
        userDetails.add(new SmsPackage("Daily SMS + WhatsApp Bundle", "\t500 SMS, 1 MB internet, and 30 MBs internet for WhatsApp", "10", "1 Day", "Midnight same day", "*700#"));
        userDetails.add(new SmsPackage("Weekly SMS Bundle", "Weekly SMS Bundle", "40", " Sms 1300, 1 mb, 200 mb Whatsapp", "7 Days", "*702#"));
        userDetails.add(new SmsPackage("Zong Monthly SMS + Whatsapp Bundle", "Zong Monthly SMS and Whatsapp Bundle gives (500 SMS and 30 MB of Whatsapp data) Per day for a whole month in just Rs. 69 + Tax.", "100", "15000 SMS month (500 SMS + 30 MBs per day)", " 30 days", "*705#"));
        userDetails.add(new SmsPackage("Zong WEEKLY AIO", "With WEEKLY AIO get 5000 Mins & SMS, 60 Off-net minutes, 4-GB internet data", "300", "5000 SMS, 60 Off-net minutes, 4-GB internet data", "7 days", "*7170#"));


        packageAdapter = new PackageAdapter(packages, R.layout.zong_adapter, userDetails);
        listView.setAdapter(packageAdapter);
        setupListView(listView);

        //Native Ads
        String nativeId = RemoteConfig.instance.getString("NativeZongSms");
        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerNative = view.findViewById(R.id.load_native);
        RelativeLayout linearLayout = view.findViewById(R.id.Laynative);
        // TextUtils.isEmpty is true for null and "", so both hide the native slot without a load.
        if (TextUtils.isEmpty(nativeId)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, template, shimmerNative, linearLayout);
        }

        //Banner Ads
        String bannerId = RemoteConfig.instance.getString("BannerZongSms");
        FrameLayout bannerView = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerAdsView = view.findViewById(R.id.load_banner);
        RelativeLayout linearLayout1 = view.findViewById(R.id.layoutone);
        // An empty banner id also calls hideBanner as well as hiding the container.
        if (TextUtils.isEmpty(bannerId)) {
            linearLayout1.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            linearLayout1.setVisibility(View.VISIBLE);
            // prepareBanner always precedes loadBanner when the id is non-empty.
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId, bannerView, shimmerAdsView, linearLayout1);
        }
        // Must exist before any tap, because clicks post on its handler and onPause cancels it.
        progressDialog = new LoadingDialog(getActivity());
        // The first load begins with the view, so an ad can be ready by the first tap; each tap
        // starts one more load.
        loadZongInterstitial();
        listView.setOnItemClickListener(new ZongItemClickListener(this));
        return view;
    }

    /**
     * Each call starts a new load. Failure clears interstitialAd, success stores the ad, so the
     * load to finish wins.
     */
    public void loadZongInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // The ad unit id is fetched from RemoteConfig on every call rather than stored here.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialZongSms"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Removes any earlier ad. Example: a success followed by a failure leaves null, so
                // the next delayed tap opens the detail without an ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Static with an explicit fragment, so the listener, runnable and ad callback can each call it
     * with the fragment they hold.
     */
    public static void openZongSmsDetail(ZongSmsFragment fragment, AdapterView<?> parent, int position) {
        // The cast requires the adapter's item at this position to be an SmsPackage.
        SmsPackage user = (SmsPackage) parent.getItemAtPosition(position);
        fragment.intent = new Intent(fragment.packages, Zong_SmsDetail.class);
        fragment.intent.putExtra("zong_detail", user.detail);
        fragment.intent.putExtra("zong_validity", user.validity);
        fragment.intent.putExtra("zong_volume", user.volume);
        fragment.intent.putExtra("zong_charges", user.charges);
        fragment.intent.putExtra("zong_code", user.code);
        fragment.intent.putExtra("zong_title", user.title);
        // Fragment.startActivity needs an attached fragment, including when reached 3.5 seconds
        // later from the runnable or from an ad callback.
        fragment.startActivity(fragment.intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is why progressDialog must already exist before the fragment can pause.
        progressDialog.cancel();
    }
}
