/*
 * Shows the Zong internet offers as a full-height list with optional native and banner ads, and
 * opens an offer's detail screen on tap. Ad unit ids come from RemoteConfig, and an empty id hides
 * its slot instead of loading. An interstitial is requested on creation and again on every tap.
 * Online, a tap waits 3500 ms, shows whatever interstitial is ready and opens the detail once it
 * is dismissed; offline, it opens the detail at once. The fields below are shared between
 * onCreateView, its click listener, openDetail and the load callbacks.
 */
package app.calvetro;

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
import com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs.Zong_Datadetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;
import common.BaseFragment;
import common.LoadingDialog;
import common.NetworkUtils;
import utils.HandlerUtils;

/**
 * The Zong internet offers: same flow as WaridDataFragment, with the Zong layout, offer list,
 * remote config keys and "zong_" extra keys.
 */
public final class ZongDataFragment extends BaseFragment {

    public ListView listView;

    /**
     * Set by loadInterstitial's callback when a load succeeds, and cleared when one fails or after
     * the shown ad is dismissed; a null value when the delay ends sends the tap straight to the
     * detail.
     */
    public InterstitialAd interstitialAd;

    public LoadingDialog loadingDialog;

    /**
     * The last detail intent built by openDetail; each tap replaces it.
     */
    public Intent intent;

    /**
     * The hosting activity, used as the context for the adapter and the detail intent; the cast
     * assumes the fragment lives in Packages.
     */
    public Packages packages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        packages = (Packages) getActivity();
        listView = view.findViewById(R.id.zong_data);

        ArrayList<DataOffer> list = new ArrayList<>();
        list.add(new DataOffer("Daily Basic Offer", "Internet 500 MB for the whole day", "25", "500 MB", "1 Day", "*47#"));
        list.add(new DataOffer("Good Night Offer", "Internet 5 GB from 12 AM to 9 AM", "25", "5 GB (12AM-9AM)", "1 Day", "*6464#"));
        list.add(new DataOffer("Weekly Social Offer", "Internet 2 GB for WhatsApp, Facebook and Instagram", "75", "2 GB Social", "7 days", "*247#"));
        list.add(new DataOffer("Weekly Premium", "Internet 15 GB (incl. 7.5 GB 1AM - 9AM)", "200", "15 GB Data", "7 days", "*225#"));
        list.add(new DataOffer("Super Weekly Max", "Internet 30 GB, 2000 Zong Mins, 100 Off-net Mins", "500", "30 GB Data", "7 days", "*4567#"));
        list.add(new DataOffer("Monthly Premium", "Internet 25 GB (incl. 12.5 GB 1AM - 9AM)", "650", "25 GB Data", "30 days", "*6464*2#"));
        list.add(new DataOffer("Monthly Data Max", "Internet 50 GB for a whole month", "1000", "50 GB Data", "30 days", "*6464*3#"));

        OfferAdapter adapter = new OfferAdapter(packages, R.layout.zong_adapter, list);
        listView.setAdapter(adapter);
        // Must follow setAdapter: setupListView returns without sizing when the list has no
        // adapter, and otherwise fixes the height to fit all seven rows.
        setupListView(listView);

        String nativeId = RemoteConfig.instance.getString("NativeZongData");
        TemplateView templateView = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout = view.findViewById(R.id.Laynative);
        // No native id means the slot is hidden and no request is made; a failed load makes
        // AdManager hide the same layout.
        if (TextUtils.isEmpty(nativeId)) {
            nativeLayout.setVisibility(View.GONE);
        } else {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, templateView, shimmer, nativeLayout);
        }

        String bannerId = RemoteConfig.instance.getString("BannerZongData");
        FrameLayout bannerLayout = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmer = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone = view.findViewById(R.id.layoutone);
        if (TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            // Removes and destroys any banner AdManager still holds for this activity, since
            // banners are keyed by activity rather than by fragment.
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutone.setVisibility(View.VISIBLE);
            // prepareBanner has to come first, because loadBanner returns without doing anything
            // unless the activity is already registered.
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId, bannerLayout, bannerShimmer, layoutone);
        }

        loadingDialog = new LoadingDialog(getActivity());
        // First request, so an ad may already be ready by the first tap.
        loadInterstitial();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Each tap starts another load; if it finishes within the 3500 ms delay, it
                // replaces the ad the runnable will see.
                loadInterstitial();
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    HandlerUtils.getHandler(loadingDialog).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the delay ends, not at tap time, so a load that failed
                            // in the meantime leaves null and the detail opens directly.
                            if (interstitialAd != null) {
                                interstitialAd.show(getActivity());
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        openDetail(ZongDataFragment.this, parent, position);
                                        // Cleared after use, so the next tap only shows an ad from
                                        // a newer load.
                                        interstitialAd = null;
                                    }
                                });
                            } else {
                                openDetail(ZongDataFragment.this, parent, position);
                            }
                        }
                    }, 3500);
                } else {
                    // Offline, no ad can be shown, so the detail opens without the delay.
                    openDetail(ZongDataFragment.this, parent, position);
                }
            }
        });
        return view;
    }

    /**
     * Reads the tapped row's DataOffer from the adapter and passes all six of its fields to
     * Zong_Datadetail under the zong_ keys. It is static, so it takes the fragment whose packages
     * context and startActivity it uses.
     */
    public static void openDetail(ZongDataFragment fragment, AdapterView parent, int position) {
        DataOffer offer = (DataOffer) parent.getItemAtPosition(position);
        fragment.intent = new Intent(fragment.packages, Zong_Datadetail.class);
        fragment.intent.putExtra("zong_detail", offer.detail);
        fragment.intent.putExtra("zong_validity", offer.validity);
        fragment.intent.putExtra("zong_volume", offer.volume);
        fragment.intent.putExtra("zong_charges", offer.charges);
        fragment.intent.putExtra("zong_code", offer.code);
        fragment.intent.putExtra("zong_title", offer.title);
        fragment.startActivity(fragment.intent);
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Both callbacks write the shared field, so whichever load finishes last decides which ad
        // the next tap shows.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialZongData"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog when the screen leaves the foreground, so it is not left over
        // the list.
        loadingDialog.cancel();
    }
}
