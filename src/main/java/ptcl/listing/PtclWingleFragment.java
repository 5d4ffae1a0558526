/*
 * Lists a fixed set of mobile data device plans in a ListView, fills optional native and banner ad
 * slots whose unit IDs come from remote config, and opens a detail activity for the chosen plan.
 * onCreateView populates the list, sets up both ad slots, creates the loading dialog and begins
 * loading an interstitial. A tap always starts another interstitial load. When the network is up,
 * the plan is opened 3.5 seconds later, either after the held interstitial is shown and dismissed,
 * or directly if none is held. With no network the detail opens right away. The interstitialAd
 * field carries the ad between the load callbacks, the delayed runnable and the dismissal
 * callback.
 */
package ptcl.listing;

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
import com.zalnonex.AllNetworkPackages.Ptcl_detail;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import com.google.android.gms.ads.FullScreenContentCallback;
import utils.HandlerUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import common.BaseFragment;
import common.LoadingDialog;
import common.NetworkUtils;
import ads.AdManager;
import ads.RemoteConfig;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public final class PtclWingleFragment extends BaseFragment
{
    /**
     * The interstitial available for the next delayed opener, or null after a failed load or a
     * dismissal; replaced whenever a newer load succeeds.
     */
    public InterstitialAd interstitialAd;
    /**
     * Captured in onCreateView as the context for the detail Intent, so openPlanDetail depends on
     * the view having been created.
     */
    public Activity activity;
    public ListView planList;
    /**
     * Keeps the most recent detail Intent that openPlanDetail built.
     */
    public Intent intent;
    public LoadingDialog loadingDialog;

    /**
     * Turns the tapped row into a detail launch: it fetches the PtclPlan at that position, puts
     * six of its fields into extras with "ptcl_" keys and starts the detail activity. The cast is
     * valid because the list's adapter holds PtclPlan items only.
     */
    public static void openPlanDetail(final PtclWingleFragment fragment, final AdapterView<?> parent, final int position)
    {
        PtclPlan plan = (PtclPlan) parent.getItemAtPosition(position);
        fragment.intent = new Intent(fragment.activity, Ptcl_detail.class);
        fragment.intent.putExtra("ptcl_detail", plan.detail);
        fragment.intent.putExtra("ptcl_validity", plan.validity);
        fragment.intent.putExtra("ptcl_volume", plan.volume);
        fragment.intent.putExtra("ptcl_charges", plan.charges);
        fragment.intent.putExtra("ptcl_code", plan.code);
        fragment.intent.putExtra("ptcl_title", plan.title);
        fragment.startActivity(fragment.intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.ptcl_datafrag, container, false);
        activity = getActivity();
        planList = view.findViewById(R.id.zong_data);

        // Plans are defined inline here and appear in the list in the order they are added.
        ArrayList<PtclPlan> ptclDetails = new ArrayList<>();
        ptclDetails.add(new PtclPlan("EVO Wingle 10 GB", "With EVO Wingle 9.3 Mbps you can enjoy unlimited internet for 1 month, both Prepaid/Postpaid.", "750", "10-GB", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO Wingle 20 GB", "With EVO Wingle 9.3 Mbps you can enjoy 20 GB internet for 1 month, both Prepaid/Postpaid.", "1000", "20-GB", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO Wingle 30 GB", "With EVO Wingle 9.3 Mbps you can enjoy 30 GB internet for 1 month, both Prepaid/Postpaid.", "1250", "30-GB", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO Wingle 50 GB", "With EVO Wingle 9.3 Mbps you can enjoy 50 GB internet for 1 month, both Prepaid/Postpaid.", "1500", "50-GB", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO Carfi 15 GB", "With Ptcl EVO Carfi device while drive the car you can enjoy 15 GB internet for 3 month and browse Facebook, Twitter, Linkedin, Whatsapp, Viber and Sound cloud through this social media bundle, both Prepaid/Postpaid.", "4000", "15-GB", "3 Months", ""));
        ptclDetails.add(new PtclPlan("EVO Carfi 30 GB", "With Ptcl EVO Carfi device while drive the car you can enjoy 30 GB internet for 3 month and browse Facebook, Twitter, Linkedin, Whatsapp, Viber and Sound cloud through this social media bundle, both Prepaid/Postpaid.", "5000", "30-GB", "6 Months", ""));
        PtclPlanAdapter adapter = new PtclPlanAdapter(activity, ptclDetails);
        planList.setAdapter(adapter);
        setupListView(planList);

        // An empty native ID from remote config hides the native slot without loading anything;
        // otherwise the slot is shown and AdManager fills it.
        String nativeId = RemoteConfig.instance.getString("NativePtclWingle");
        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout = view.findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(nativeId))
            nativeLayout.setVisibility(View.GONE);
        else
        {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, template, shimmer, nativeLayout);
        }

        // An empty banner ID hides the banner slot and calls hideBanner; otherwise the slot is
        // shown and prepareBanner is called before loadBanner.
        String bannerId = RemoteConfig.instance.getString("BannerPtclWingle");
        FrameLayout fl = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout slayout1 = (ShimmerFrameLayout) view.findViewById(R.id.load_banner);
        RelativeLayout laybanner = view.findViewById(R.id.layoutone);
        if (TextUtils.isEmpty(bannerId))
        {
            laybanner.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        }
        else
        {
            laybanner.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId, fl, slayout1, laybanner);
        }

        // Must be created before taps can happen, because the click path posts through a handler
        // obtained with it and onPause cancels it.
        loadingDialog = new LoadingDialog(getActivity());
        // The initial load means an ad may already be held by the time the first tap's delay ends.
        loadInterstitial();
        planList.setOnItemClickListener(new PtclWingleItemClickListener(this));
        return view;
    }

    /**
     * Requests an interstitial asynchronously using the remote-config unit ID. A loaded ad
     * replaces interstitialAd, and a failure sets it to null, so the delayed opener then opens the
     * detail without an ad.
     */
    public void loadInterstitial()
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingPtclWingle"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                interstitialAd = null;
            }
        });
    }

    /**
     * Cancels the loading dialog on every pause, for instance when the interstitial or the detail
     * activity takes over the screen; needs onCreateView to have created it.
     */
    @Override
    public void onPause() {
        super.onPause();
        loadingDialog.cancel();
    }

    /**
     * Click listener that keeps a reference to its fragment, so the runnable and callback nested
     * inside it can use the fragment's ad field and open details.
     */
    private static final class PtclWingleItemClickListener implements AdapterView.OnItemClickListener
    {
        private final PtclWingleFragment fragment;

        private PtclWingleItemClickListener(PtclWingleFragment fragment)
        {
            this.fragment = fragment;
        }

        public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id)
        {
            // Every tap fires a new interstitial request; if that load completes during the 3500
            // ms wait, the runnable sees the newer ad.
            fragment.loadInterstitial();
            // Give the freshly requested interstitial time to load before opening the plan
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity()))
                HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new PtclWingleDelayedOpener(this, parent, position), 3500);
            else
                openPlanDetail(fragment, parent, position);
        }

        /**
         * Posted to run 3500 ms after a tap, carrying the tapped list and position so the plan can
         * be looked up when it fires.
         */
        private final class PtclWingleDelayedOpener implements Runnable
        {
            private final PtclWingleItemClickListener listener;
            private final AdapterView view;
            private final int position;

            public PtclWingleDelayedOpener(final PtclWingleItemClickListener listener, final AdapterView<?> view, final int position) {
                this.listener = listener;
                this.view = view;
                this.position = position;
            }

            public void run()
            {
                // A held ad is shown, and the detail is opened later by the dismissal callback;
                // with no ad, the detail opens immediately.
                if (listener.fragment.interstitialAd != null)
                {
                    listener.fragment.interstitialAd.show(listener.fragment.getActivity());
                    listener.fragment.interstitialAd.setFullScreenContentCallback(new PtclWingleAdClosedCallback(this));
                }
                else
                    openPlanDetail(fragment, view, position);
            }
        }

        /**
         * Called when the interstitial is dismissed: it opens the tapped plan's detail, then nulls
         * interstitialAd so that only a freshly loaded ad can be shown on a later tap.
         */
        private final class PtclWingleAdClosedCallback extends FullScreenContentCallback
        {
            private final PtclWingleDelayedOpener opener;

            public PtclWingleAdClosedCallback(final PtclWingleDelayedOpener opener) {
                this.opener = opener;
            }

            @Override
            public void onAdDismissedFullScreenContent()
            {
                openPlanDetail(opener.listener.fragment, opener.view, opener.position);
                opener.listener.fragment.interstitialAd = null;
            }
        }
    }
}
