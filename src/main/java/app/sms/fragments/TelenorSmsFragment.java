/*
 * Shows a fixed list of Telenor SMS packages, fills optional native and banner ad slots whose unit
 * ids come from remote config, and opens Sms_Detail_Activity for a tapped row. onCreateView builds
 * the list, sets up the ads and the click listener, and starts the first interstitial load. Each
 * tap reloads the interstitial. With a network it waits 3.5 seconds and then shows the held ad,
 * opening the detail when that ad is dismissed, or opens the detail directly if no ad is held. The
 * nested listener, runnable and callback chain back to the fragment and share its interstitialAd
 * field.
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
import com.zalnonex.AllNetworkPackages.Sms_Pkgs.Sms_Detail_Activity;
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

public final class TelenorSmsFragment extends BaseFragment {

    public ListView listView;
    /**
     * Host activity cast in onCreateView; openDetail uses it as the context for the detail Intent.
     */
    public Packages packages;
    /**
     * Overwritten on each openDetail call; only the most recent Intent is kept.
     */
    public Intent intent;
    /**
     * Assigned in onCreateView and cancelled in onPause, so the pause path assumes the view was
     * created.
     */
    public LoadingDialog loadingDialog;
    /**
     * Holds the last successfully loaded interstitial; it becomes null on a failed load and after
     * a dismissal.
     */
    public InterstitialAd interstitialAd;


    public TelenorSmsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        // The hosting activity has to be a Packages, otherwise this cast throws
        // ClassCastException.
        packages = (Packages) getActivity();
        listView = view.findViewById(R.id.gridViewS);
        Context context = packages;
        // Entries appear in the order added, and a tap position indexes this list, so for example
        // position 1 is the Weekly SMS Bundle.
        ArrayList<SmsPackage> smsList = new ArrayList<SmsPackage>();
        smsList.add(new SmsPackage("Daily SMS Bundle", "Telenor Daily SMS Package Give 240 SMS ", "4.78", "240 Sms", " 1 Day", "*345*116#"));
        smsList.add(new SmsPackage("Weekly SMS Bundle", "Telenor Weekly SMS Bundle SMS 2000", "17", "2000 Sms", " 7 Days", "*345*117#"));
        smsList.add(new SmsPackage("15 Day Economy SMS Bundle", "Enjoy 800 SMS with Telenor 15 Day SMS Package and stay connected with friends and family.", "17", "800 Sms", " 15 Days", " *345*112#"));
        smsList.add(new SmsPackage("Telenor Super 3 Package", " Activate the Telenor Super 3 Offer to enjoy 300 on-net minutes, 300 SMS and 100MBs of 3G and 2G internet for three days in just Rs. 40 (incl. tax).", "40", "300 Sms, 300 on-net mint, 100 MBs", " 3 Days", " *345*243#"));
        smsList.add(new SmsPackage("Telenor 3 Day (3/3) Mini Budget Package", " Get amazing call, SMS and Internet rates with just one subscription.", "52", "300 Sms, 600 on-net mint, 50 MBs", " 3 Days", " *345*243#"));
        smsList.add(new SmsPackage("Telenor SMS Bundle 30", "250 SMS Any Network", "30", "250 SMS ", "30 days", "*345*761#"));
        smsList.add(new SmsPackage("Monthly SMS Bundle", "SMS 10,000 + 1GB WhatsApp", "100", "SMS 10,000 + 1GB WhatsApp ", "30 days", "*345*762#"));
        smsList.add(new SmsPackage("Weekly Easy Card 160", "With Telenor Easy Card , enjoy 1000 Onnet Mins, 50 Off-net Mins, 1000 SMS, and 1.5 GB of internet.", "135", "1000 Onnet Mins, 50 Off-net Mins, 1000 SMS, and 1.5 GB of internet ", "7 day", "*963#"));


        // Rows use the telenor_adapter layout, and the adapter shares this list rather than a
        // copy.
        final PackageAdapter pkgAdptr = new PackageAdapter( context, R.layout.telenor_adapter, smsList);
        listView.setAdapter(pkgAdptr);
        setupListView(listView);

        // A null or empty id hides the native container and no native load is attempted.
        String native_Id = RemoteConfig.instance.getString("NativeTelenorSms");
        TemplateView smallNativeAd = view.findViewById(R.id.my_template);
        ShimmerFrameLayout sLoadNative = view.findViewById(R.id.load_native);
        RelativeLayout laynative = view.findViewById(R.id.Laynative);

        if (TextUtils.isEmpty(native_Id)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), native_Id, smallNativeAd, sLoadNative, laynative);
        }


        String banner_Id = RemoteConfig.instance.getString("BannerTelenorSms");
        FrameLayout adContainerView = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout sLoadBanner = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone = view.findViewById(R.id.layoutone);

        // When no banner id is configured, the slot is hidden and hideBanner is called; otherwise
        // the banner is prepared first and then loaded into the container.
        if (TextUtils.isEmpty(banner_Id)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), banner_Id, adContainerView, sLoadBanner, layoutone);
        }


        Context context1 = getActivity();
        // Created before any click can happen, because both the delayed click path and onPause use
        // it.
        loadingDialog = new LoadingDialog(context1);

        // Begins the first interstitial load so that an ad may already be ready at the first tap.
        loadInterstitial();
        listView.setOnItemClickListener(new TelenorSmsFragment.TelenorItemClickListener(this));
        return view;
    }


    /**
     * Loads one interstitial for the remote-config unit id; on success the ad is kept, and on
     * failure interstitialAd is set to null even if an older ad was held.
     */
    public void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(
                getActivity(),
               RemoteConfig.instance.getString("InterstitialListingTelenorSms"),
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
     * Static listener that holds the fragment explicitly; the runnable and the dismiss callback
     * reach the fragment through it.
     */
    private static class TelenorItemClickListener implements AdapterView.OnItemClickListener {
        private final TelenorSmsFragment fragment;

        public TelenorItemClickListener(TelenorSmsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Load a fresh interstitial ad
            fragment.loadInterstitial();

            // Without a network the detail opens right away; with one, the runnable runs after
            // 3500 ms and checks whichever ad is held at that point.
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                // Schedule the execution of code after 3.5 seconds
                HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new TelenorSmsFragment.TelenorDelayedClickRunnable(this, parent, position), 3500);
            } else {
                openDetail(fragment, parent, position);}
        }
    }

    /**
     * Remembers the tapped parent and position so the same row opens after the delay or after the
     * ad is closed.
     */
    private static class TelenorDelayedClickRunnable implements Runnable {
        private final TelenorSmsFragment.TelenorItemClickListener listener;
        private final AdapterView<?> parent;
        private final int position;

        public TelenorDelayedClickRunnable(TelenorSmsFragment.TelenorItemClickListener listener, AdapterView<?> parent, int position) {
            this.listener = listener;
            this.parent = parent;
            this.position = position;
        }

        @Override
        public void run() {
            // Show interstitial ad if available
            if (listener.fragment.interstitialAd != null) {
                // With an ad held, the detail screen opens only from TelenorAdDismissCallback,
                // never from this branch.
                listener.fragment.interstitialAd.show(listener.fragment.getActivity());
                // The dismiss callback keeps this runnable so it can open the row that was
                // originally tapped.
                listener.fragment.interstitialAd.setFullScreenContentCallback(new TelenorSmsFragment.TelenorAdDismissCallback(this));
            } else {
                // No ad is available, for instance because the load failed or is still pending, so
                // the detail opens immediately.
                openDetail(listener.fragment, parent, position);
            }
        }
    }

    /**
     * Opens the detail for the tapped row when the user closes the interstitial.
     */
    private static class TelenorAdDismissCallback extends FullScreenContentCallback {
        private final TelenorSmsFragment.TelenorDelayedClickRunnable runnable;

        public TelenorAdDismissCallback(TelenorSmsFragment.TelenorDelayedClickRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            TelenorSmsFragment.openDetail(runnable.listener.fragment, runnable.parent, runnable.position);
            // Clearing the field keeps the ad just shown from being shown again; a later tap uses
            // its own reload or opens the detail directly.
            runnable.listener.fragment.interstitialAd = null;
        }
    }

    // Helper method to perform the detail opening action
    public static void openDetail(TelenorSmsFragment fragment, AdapterView<?> parent, int position) {
        // Position indexes the adapter's list, so position 0 is the Daily SMS Bundle entry.
        SmsPackage item = (SmsPackage) parent.getItemAtPosition(position);

        // These extras use unprefixed keys such as detail and code, unlike the mobi_ keys the Jazz
        // fragment sends.
        fragment.intent = new Intent(fragment.packages, Sms_Detail_Activity.class);
        //Above statement means 'Start the activity on this particular class'

        fragment.intent.putExtra("detail", item.detail);
        fragment.intent.putExtra("validity", item.validity);
        fragment.intent.putExtra("volume", item.volume);
        fragment.intent.putExtra("charges", item.charges);
        fragment.intent.putExtra("code", item.code);
        fragment.intent.putExtra("title", item.title);


        //detail ,validity and volume are the keys
        //item.detail,item.validity and item.volume are the corresponding values
        //Provides data to the activity
        fragment.startActivity(fragment.intent);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the loading dialog whenever the fragment pauses, for example once
        // Sms_Detail_Activity starts.
        loadingDialog.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
