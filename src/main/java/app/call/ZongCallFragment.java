/*
 * Shows a fixed list of twelve calling offers in a ListView and opens a detail activity for the
 * tapped offer, with ads placed around the list. onCreateView builds the list and loads the native
 * and banner ads only when their remote-config ids are non-empty. It also starts an interstitial
 * load, and the result lands in the shared interstitialAd field. A click reloads that
 * interstitial; when online, DelayedClickTask runs 3.5 seconds later and either shows the ad,
 * leaving navigation to AdDismissCallback, or opens the detail straight away. Offline, the detail
 * opens at once, and the host activity must be a Packages because it is cast to that type.
 */
package app.call;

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
import com.zalnonex.AllNetworkPackages.Call_Pkgs.Zong_detail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Objects;

import common.BaseFragment;
import common.LoadingDialog;
import common.NetworkUtils;

import ads.AdManager;
import ads.RemoteConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.HandlerUtils;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ZongCallFragment extends BaseFragment {
    /**
     * Set or cleared by loadInterstitial's callback, and cleared again after an ad is dismissed;
     * DelayedClickTask shows an ad only if this is non-null at the moment it runs.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the last detail intent built and is overwritten on each navigation.
     */
    public Intent intent;
    public LoadingDialog loadingDialog;
    /**
     * The host activity, set in onCreateView; it is the context for the list adapter and for every
     * detail intent.
     */
    public Packages packages;
    public ListView zongList;

    /**
     * Static so the nested listener classes can call it with the fragment they store. It reads the
     * OfferItem at position i from the adapter, copies six of its fields into extras under fixed
     * string keys and starts the detail activity. AdDismissCallback repeats the same steps, so any
     * change to the extras has to be made in both places.
     */
    public static void openDetail(ZongCallFragment fragment, AdapterView parent, int i) {
        Objects.requireNonNull(fragment);
        OfferItem item = (OfferItem) parent.getItemAtPosition(i);
        Intent intent2 = new Intent(fragment.packages, Zong_detail.class);
        fragment.intent = intent2;
        intent2.putExtra("zong_detail", item.description);
        fragment.intent.putExtra("zong_validity", item.validity);
        fragment.intent.putExtra("zong_volume", item.volume);
        fragment.intent.putExtra("zong_charges", item.price);
        fragment.intent.putExtra("zong_code", item.code);
        fragment.intent.putExtra("zong_title", item.title);
        fragment.startActivity(fragment.intent);
    }

    /**
     * Each call starts a new asynchronous load using an ad unit id read from RemoteConfig. Until
     * the callback fires, interstitialAd may still be null or may still hold the ad from an
     * earlier load.
     */
    public final void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialZongCall"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // A failed load clears any earlier ad, so no ad is shown until a later load
                // succeeds.
                ZongCallFragment.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                ZongCallFragment.this.interstitialAd = interstitialAd;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.zong_fragment, viewGroup, false);
        // Throws ClassCastException if the host activity is not a Packages.
        this.packages = (Packages) getActivity();
        this.zongList = (ListView) inflate.findViewById(R.id.zong_Call);


        Packages packages2 = this.packages;
        // The adapter gets these twelve hard-coded offers, and a click later fetches one back
        // through getItemAtPosition.
        ArrayList<OfferItem> arrayList = new ArrayList<>();
        arrayList.add(new OfferItem("WEEKLY CALL", "With WEEKLY CALL offer get 2000 Zong Minutes & Sms, 30 Off-net Mins", "220", "2000 Zong Minutes & Sms, 30 Off-net Mins", "30 days", " *4141#"));
        arrayList.add(new OfferItem("MONTHLY CALL", "With MONTHLY CALL offer get 1000 Zong Minutes & Sms ", "220", "1000 Zong Minutes & Sms", "30 days", " *4142#"));
        arrayList.add(new OfferItem("MONTHLY CALL PLUS", "With MONTHLY CALL offer get 2000 Zong Minutes & Sms, 100 Off-net Mins ", "370", "1000 Zong Minutes & Sms", "30 days", " *4143#"));
        arrayList.add(new OfferItem("MAHEENA BHAR MOUJ", "With Zong MAHEENA BHAR MOUJ offer get 3000 Minutes & Sms All networks ", "400", "3000 Minutes & Sms All networks", "30 days", " *4144#"));
        arrayList.add(new OfferItem("Zong Weekly Call", "With Zong Weekly Call get 2000 Onnet Mins & Sms, 30 Off-net Mins", "160", "2000 Onnet Mins & Sms, 30 Off-net Mins", "7 days", "*4141#"));
        arrayList.add(new OfferItem("Shandaar Haftawaar Offer Package", "Zong Shandaar Weekly Package provides 500 Free On-Net Minutes 40 Off-Net Minutes 500 SMS 500MB Internet", "120+tax", "500 Free Off-Net Minutes 40 Off-Net Minutes 500 SMS 500MB Internet", "7 days", "*7#"));
        arrayList.add(new OfferItem("Haftawar Punjab Offer", "Enjoy 1000 zong free Minutes, 100 Off-Net Minutes, 1000 SMS and 3 GB Internet", "180", "1000 zong free Minutes, 100 Off-Net Minutes, 1000 SMS + 3 GB Internet", "7 days", "*476#"));
        arrayList.add(new OfferItem("Weekly HLO", "5000 Onnet Minutes & Sms, 100 Off-Net Minutes, 12-GB Internet", "400", "5000 Onnet Minutes & Sms, 100 Off-Net Minutes, 12-GB Internet", "7 days", "*70#"));
        arrayList.add(new OfferItem("Zong Monthly Power Pack 500", "Zong Monthly Power Pack 500 provides 1000 Free On-Net Minutes 50 Off-Net Minutes 1000 SMS 2.5GB Internet", "500+tax", "1000 Free On-Net Minutes 50 Off-Net Minutes 1000 SMS 2.5GB Internet", "30 days", "*1313#"));
        arrayList.add(new OfferItem("Zong Super Card", "Zong Super Card bundle offer gives you 5000 Free On-Net Minutes, 250 Off-Net Minutes 3000 SMS, 10-GB Internet. Rs. 699 Recharge is required to subscribe this bundle offer OR Dial *6464# to subscribe and press 4", "699", "Unlimited Zong Free Minutes, 250 Off-Net Minutes, 5000 SMS, 10-GB Internet", "30 days", "*6464*4#"));
        arrayList.add(new OfferItem("Monthly Super Offer", "Zong Monthly Super Offer provides 5000 Free On-Net Minutes 300 Off-Net Minutes 5000 SMS 20GB Internet + 6 GB youtube + 4GB Whatsapp for 30 days", "1299 (load)", "5000 Free On-Net Minutes 300 Off-Net Minutes 5000 SMS 30-GB Internet(6-GB youtube , 4-GB Whatsapp)", "30 days", "*4567#"));
        arrayList.add(new OfferItem("Monthly Pro", "Zong Supreme Plus Package provides 10000 Free On-Net Minutes, 600 Off-Net Minutes 10000 SMS, 10GB Internet", "1249 (load)", "Unlimited Free On-Net Minutes, 600 Off-Net Minutes, Unlimited SMS, 40-GB Internet", "30 days", "*1500#"));
        this.zongList.setAdapter(new PackageListAdapter(packages2, R.layout.zong_adapter, arrayList));
        setupListView(this.zongList);

        String nativeId = RemoteConfig.instance.getString("NativeZongCall");
        TemplateView templateView = (TemplateView) inflate.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) inflate.findViewById(R.id.load_native);
        RelativeLayout nav = (RelativeLayout) inflate.findViewById(R.id.Laynative);
        // An empty remote-config id hides the native ad area and skips the load.
        // Otherwise the area is made visible before loading starts.
        if (TextUtils.isEmpty(nativeId)) {
            nav.setVisibility(View.GONE);
        } else {
            nav.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, templateView, shimmerLayout, nav);
        }

        // Follows the same rule as the native ad: an empty banner id hides the banner row and asks
        // AdManager to hide its banner. Otherwise the row is shown, and prepareBanner runs before
        // loadBanner.
        String bannerId = RemoteConfig.instance.getString("BannerZongCall");
        FrameLayout bannerContainer = (FrameLayout) inflate.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerLayout2 = (ShimmerFrameLayout) inflate.findViewById(R.id.load_banner);
        RelativeLayout relativeLayout1 = (RelativeLayout) inflate.findViewById(R.id.layoutone);
        if (TextUtils.isEmpty(bannerId)) {
            relativeLayout1.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            relativeLayout1.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId, bannerContainer, shimmerLayout2, relativeLayout1);
        }
        // Created before the click listener is attached, because each click passes this dialog to
        // HandlerUtils.getHandler.
        this.loadingDialog = new LoadingDialog(getActivity());
        // Starts the first interstitial load so an ad may already be ready when the first click
        // arrives.
        loadInterstitial();
        this.zongList.setOnItemClickListener(new ZongCallFragment.ItemClickListener(this));
        return inflate;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the loading dialog whenever the fragment pauses; the field is set in
        // onCreateView.
        this.loadingDialog.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * A static nested class that holds the fragment explicitly rather than through an implicit
     * outer reference.
     */
    private static final class ItemClickListener implements AdapterView.OnItemClickListener {
        private final ZongCallFragment fragment;

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Starts another load on every click, so a load still pending from an earlier click
            // may be replaced.
            this.fragment.loadInterstitial();
            // Without a network the ad cannot load, so the wait is skipped and the detail opens
            // immediately.
            if (NetworkUtils.isNetworkAvailable(this.fragment.getActivity())) {
                // give the interstitial time to load before opening the detail screen
                HandlerUtils.getHandler(this.fragment.loadingDialog).postDelayed(new DelayedClickTask(this, adapterView, i), 3500);
            } else {
                ZongCallFragment.openDetail(this.fragment, adapterView, i);
            }
        }

        ItemClickListener(ZongCallFragment zongCallFragment) {
            this.fragment = zongCallFragment;
        }
    }

    /**
     * Runs 3500 ms after an online click and keeps the listener, list and position so that the
     * same item can still be opened after the wait or after the ad.
     */
    private static final class DelayedClickTask implements Runnable {
        private final ItemClickListener itemClickListener;
        private final AdapterView parent;
        private final int position;

        @Override
        public final void run() {
            // If the interstitial loaded during the 3.5 seconds, it is shown and this method
            // returns without navigating, and AdDismissCallback opens the detail later. If it did
            // not load, the detail opens here.
            if (this.itemClickListener.fragment.interstitialAd != null) {
                this.itemClickListener.fragment.interstitialAd.show(this.itemClickListener.fragment.getActivity());
                // The callback is attached right after show(); either dismissal or a failure to
                // show then leads to the detail screen.
                this.itemClickListener.fragment.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
                return;
            }
            ZongCallFragment.openDetail(this.itemClickListener.fragment, this.parent, this.position);
        }

        DelayedClickTask(ItemClickListener itemClickListener2, AdapterView adapterView, int i) {
            this.itemClickListener = itemClickListener2;
            this.parent = adapterView;
            this.position = i;
        }
    }

    /**
     * Opens the detail once the interstitial closes, then clears the ad so the same one is not
     * shown a second time.
     */
    private static final class AdDismissCallback extends FullScreenContentCallback {
        private final DelayedClickTask delayedClickTask;

        @Override
        public final void onAdDismissedFullScreenContent() {
            // Repeats openDetail's steps, using the list and position stored in the task.
            ZongCallFragment callFragment = this.delayedClickTask.itemClickListener.fragment;
            AdapterView adapterView = this.delayedClickTask.parent;
            int i = this.delayedClickTask.position;
            Objects.requireNonNull(callFragment);
            OfferItem item = (OfferItem) adapterView.getItemAtPosition(i);
            Intent intent2 = new Intent(callFragment.packages, Zong_detail.class);
            callFragment.intent = intent2;
            intent2.putExtra("zong_detail", item.description);
            callFragment.intent.putExtra("zong_validity", item.validity);
            callFragment.intent.putExtra("zong_volume", item.volume);
            callFragment.intent.putExtra("zong_charges", item.price);
            callFragment.intent.putExtra("zong_code", item.code);
            callFragment.intent.putExtra("zong_title", item.title);
            callFragment.startActivity(callFragment.intent);
            // Cleared only after startActivity; the next click's loadInterstitial supplies a fresh
            // ad.
            this.delayedClickTask.itemClickListener.fragment.interstitialAd = null;
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show still opens the detail, so the tap is not lost.
            onAdDismissedFullScreenContent();
        }

        AdDismissCallback(DelayedClickTask delayedClickTask2) {
            this.delayedClickTask = delayedClickTask2;
        }
    }
}
