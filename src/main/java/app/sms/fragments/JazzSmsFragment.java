/*
 * Shows a fixed list of Jazz SMS packages, fills optional native and banner ad slots whose unit
 * ids come from remote config, and opens a detail screen when a row is tapped. onCreateView builds
 * the list, wires up the ads and the click listener, and starts loading an interstitial. On a tap
 * the fragment starts a fresh interstitial load. When the network is up it waits 3.5 seconds, then
 * either shows the held interstitial, with the detail opening on dismissal, or opens the detail at
 * once. The three nested classes reach the fragment by reference and share its interstitialAd
 * field, reading and clearing it.
 */
package app.sms.fragments;

import android.content.Context;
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
import com.zalnonex.AllNetworkPackages.Sms_Pkgs.Jazz_SmsDetail;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import com.google.android.gms.ads.FullScreenContentCallback;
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

public final class JazzSmsFragment extends BaseFragment {

    public ListView listView;
    /**
     * Host activity, cast once in onCreateView; openDetail uses it as the Intent's context.
     */
    public Packages packages;
    /**
     * Replaced on every openDetail call, so only the most recent detail Intent is kept.
     */
    public Intent intent;
    /**
     * Created in onCreateView and cancelled in onPause, so onPause depends on onCreateView having
     * run first.
     */
    public LoadingDialog loadingDialog;
    /**
     * Latest loaded interstitial, or null after a failed load or after it was dismissed; the load
     * callback writes it and the delayed runnable reads it.
     */
    public InterstitialAd interstitialAd;


    public JazzSmsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobi_sms_fragment, container, false);
        // The host must be a Packages activity or this cast throws ClassCastException.
        packages = (Packages) getActivity();
        listView = view.findViewById(R.id.mobi_sms);
        Context context = packages;
        // Insertion order is row order: position 0 is the first entry added here, and openDetail
        // indexes this same list.
        ArrayList<SmsPackage> smsList = new ArrayList<SmsPackage>();
        smsList.add(new SmsPackage("Daily WhatsApp & SMS", "1800 Sms", "8", "1800 Sms", "1 day", "*334#"));
        smsList.add(new SmsPackage("Weekly WhatsApp & SMS", "With Jazz Weekly WhatsApp Bundle, get 25 MB\u2019s of WhatsApp data and 1500 SMS for a whole month", "40", " SMS: 1500, WhatsApp 25 MBs", "7 Days", "*101*1*07#"));
        smsList.add(new SmsPackage("Monthly SMS Package", "Monthly All Network 12000 SMS + 5000 MB WhatsApp Data", "70", "SMS 12000 + WhatsApp: 5000 MB", "30 Days", "*101*1*02#"));
        smsList.add(new SmsPackage("Monthly SMS & Social", "12000 SMS, 7-GB DATA (WhatsApp, Facebook, IMO & BiP)", "148", "SMS 12000 + 7-GB DATA (WhatsApp, Facebook, IMO, BiP and Snapchat)", "30 Days", "*661#"));
        smsList.add(new SmsPackage("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "1150", "10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "30 days", "*706#"));
        smsList.add(new SmsPackage("Jazz Monthly GupShup Plus Offer", "Jazz brings an exciting Jazz Monthly GupShup Plus Offer with 3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "700", "3000 On-net Minutes & 300 Off-net Minutes, 2000 SMS", "30 days", "*718#"));


        // The adapter is handed this very list, so a tapped position maps straight to one of the
        // entries added above.
        final PackageAdapter pkgAdptr = new PackageAdapter(context, R.layout.jazz_adapter, smsList);
        listView.setAdapter(pkgAdptr);
        setupListView(listView);

        // TextUtils.isEmpty also treats null as empty, so a missing or blank id hides the native
        // slot and skips the load.
        String native_Id = RemoteConfig.instance.getString("NativeJazzSms");
        TemplateView smallNativeAd = view.findViewById(R.id.my_template);
        ShimmerFrameLayout sLoadNative = view.findViewById(R.id.load_native);
        RelativeLayout laynative = view.findViewById(R.id.Laynative);

        if (TextUtils.isEmpty(native_Id)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), native_Id, smallNativeAd, sLoadNative, laynative);
        }


        String banner_Id = RemoteConfig.instance.getString("BannerJazzSms");
        FrameLayout adContainerView = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout sLoadBanner = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone = view.findViewById(R.id.layoutone);

        // An empty banner id hides the slot and also calls hideBanner on the activity; a set id
        // prepares the banner before loading it into the container.
        if (TextUtils.isEmpty(banner_Id)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), banner_Id, adContainerView, sLoadBanner, layoutone);
        }


        Context context1 = getActivity();
        // Built here so that the click path and onPause both have a dialog to use.
        loadingDialog = new LoadingDialog(context1);

        // Starts a load early so that an interstitial may already be held when the first tap
        // arrives.
        loadInterstitial();
        listView.setOnItemClickListener(new JazzSmsFragment.JazzItemClickListener(this));
        return view;
    }


    /**
     * Requests one interstitial using the unit id from remote config; the result arrives
     * asynchronously, with success storing the ad and failure clearing any ad held before.
     */
    public void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(
                getActivity(),
                RemoteConfig.instance.getString("InterstitialListingJazzSMS"),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Ad loaded successfully
                        interstitialAd = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle ad failed to load
                        interstitialAd = null;
                    }
                }
        );
    }


    /**
     * Static class holding an explicit fragment reference; the runnable and the dismiss callback
     * reach the fragment through this listener.
     */
    private static class JazzItemClickListener implements AdapterView.OnItemClickListener {
        private final JazzSmsFragment fragment;

        public JazzItemClickListener(JazzSmsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Load a fresh interstitial ad
            fragment.loadInterstitial();

            // Offline, the detail opens immediately; online, the runnable checks interstitialAd
            // 3500 ms after the load started just above.
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                // Schedule the execution of code after 3.5 seconds
                HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new JazzSmsFragment.JazzDelayedClickRunnable(this, parent, position), 3500);
            } else {
                openDetail(fragment, parent, position);
            }
        }
    }

    /**
     * Keeps the tapped parent and position so the same row can open after the delay, or later when
     * the ad is dismissed.
     */
    private static class JazzDelayedClickRunnable implements Runnable {
        private final JazzSmsFragment.JazzItemClickListener listener;
        private final AdapterView<?> parent;
        private final int position;

        public JazzDelayedClickRunnable(JazzSmsFragment.JazzItemClickListener listener, AdapterView<?> parent, int position) {
            this.listener = listener;
            this.parent = parent;
            this.position = position;
        }

        @Override
        public void run() {
            // Show interstitial ad if available
            if (listener.fragment.interstitialAd != null) {
                // With an ad held, the detail screen opens only from JazzAdDismissCallback,
                // never from this branch.
                listener.fragment.interstitialAd.show(listener.fragment.getActivity());
                // The callback keeps this runnable so the dismissal opens the row that was tapped.
                listener.fragment.interstitialAd.setFullScreenContentCallback(new JazzSmsFragment.JazzAdDismissCallback(this));
            } else {
                // No ad held, for example because the load failed or has not returned yet, so the
                // detail opens straight away.
                openDetail(listener.fragment, parent, position);
            }
        }
    }

    /**
     * Opens the tapped row's detail once the user closes the interstitial.
     */
    private static class JazzAdDismissCallback extends FullScreenContentCallback {
        private final JazzSmsFragment.JazzDelayedClickRunnable runnable;

        public JazzAdDismissCallback(JazzSmsFragment.JazzDelayedClickRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            JazzSmsFragment.openDetail(runnable.listener.fragment, runnable.parent, runnable.position);
            // With the shown ad cleared, a later tap either shows whatever its own reload produced
            // or opens the detail without an ad, instead of showing this ad again.
            runnable.listener.fragment.interstitialAd = null;
        }
    }

    // Helper method to perform the detail opening action
    public static void openDetail(JazzSmsFragment fragment, AdapterView<?> parent, int position) {
        // Position indexes the adapter's list, so for example position 2 yields the Monthly SMS
        // Package entry.
        SmsPackage item = (SmsPackage) parent.getItemAtPosition(position);

        // The extras use mobi_-prefixed keys, whereas the Telenor fragment sends unprefixed keys
        // to its own detail screen.
        fragment.intent = new Intent(fragment.packages, Jazz_SmsDetail.class);
        //Above statement means 'Start the activity on this particular class'

        fragment.intent.putExtra("mobi_detail", item.detail);
        fragment.intent.putExtra("mobi_validity", item.validity);
        fragment.intent.putExtra("mobi_volume", item.volume);
        fragment.intent.putExtra("mobi_charges", item.charges);
        fragment.intent.putExtra("mobi_code", item.code);
        fragment.intent.putExtra("mobi_title", item.title);


        //mobi_detail, mobi_validity and mobi_volume are the keys
        //item.detail,item.validity and item.volume are the corresponding values
        //Provides data to the activity
        fragment.startActivity(fragment.intent);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the loading dialog whenever the fragment pauses, for example when the detail
        // activity starts.
        loadingDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
