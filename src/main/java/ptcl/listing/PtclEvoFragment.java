/*
 * Shows a fixed list of data plans in a ListView, with optional native and banner ads whose unit
 * IDs come from remote config, and opens a detail activity when a plan is tapped. onCreateView
 * builds the list, sets up the ads, creates the loading dialog and starts the first interstitial
 * load. A tap starts another interstitial load. When the network is available, the tap posts a
 * runnable that runs 3.5 seconds later. That runnable either shows the held interstitial and opens
 * the plan detail after it is dismissed, or opens the detail straight away. The interstitialAd
 * field is the state shared by the load callbacks, the runnable and the dismissal callback.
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

public final class PtclEvoFragment extends BaseFragment
{
    /**
     * Latest loaded interstitial, or null when none has loaded, the last load failed, or the last
     * one was dismissed; written by the load callbacks and read by the delayed opener.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set in onCreateView and used as the context for the detail Intent, so openPlanDetail needs
     * onCreateView to have run first.
     */
    public Activity activity;
    public ListView planList;
    public Intent intent;
    public LoadingDialog loadingDialog;

    /**
     * Builds an Intent for the detail activity from the plan at the tapped position and starts it;
     * the cast holds because the list's adapter holds only PtclPlan items. Every tap path ends
     * here, either directly or after the interstitial closes.
     */
    public static void openPlanDetail(final PtclEvoFragment fragment, final AdapterView<?> parent, final int position)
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

        // Plans are hard-coded here, and the adapter shows them in the order they are added.
        ArrayList<PtclPlan> ptclDetails = new ArrayList<>();
        ptclDetails.add(new PtclPlan("EVO DayPass", "EVO offers 3.1 Mbps 3GB of data you can enjoy high speed internet for 2 days, both Prepaid/Postpaid. No time limit.", "338", "3-GB", "2 Days", ""));
        ptclDetails.add(new PtclPlan("EVO GO 5-GB Plan", "EVO offers 3.1 Mbps 5GB of data you can enjoy high speed internet for 30 days both Prepaid/Postpaid. No time limit.", "1125", "5-GB", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO GO Lite 20-GB", "EVO offers 3.1 Mbps 20 GB of data you can enjoy high speed internet for 30 days both Prepaid/Postpaid. No time limit.", "1350", "20-GB", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO 256 Kbps", "EVO 3.1 offers 256 kbps plan with unlimited data you can enjoy high speed internet for 1 month both Prepaid/Postpaid. No time limit.", "1463", "Unlimited", "30 Days", ""));
        ptclDetails.add(new PtclPlan("EVO Max Plan", "EVO 3.1 Mbps offers EVO Max plan with unlimited data you can enjoy high speed internet for 1 month both Prepaid/Postpaid. No time limit.", "2363", "Unlimited", "30 Days", ""));
        PtclPlanAdapter adapter = new PtclPlanAdapter(activity, ptclDetails);
        planList.setAdapter(adapter);
        setupListView(planList);

        // An empty native unit ID from remote config hides the native container and skips the load
        // entirely.
        String nativeId = RemoteConfig.instance.getString("NativePtclEVO");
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

        // Same rule for the banner: an empty ID hides its container and calls hideBanner,
        // otherwise prepareBanner runs before loadBanner.
        String bannerId = RemoteConfig.instance.getString("BannerPtclEVO");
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

        // The dialog must exist before the click listener is attached, since both the delayed post
        // and onPause use it.
        loadingDialog = new LoadingDialog(getActivity());
        // Loading now gives the first tap a chance to find an ad already held in interstitialAd.
        loadInterstitial();
        planList.setOnItemClickListener(new PtclEvoItemClickListener(this));
        return view;
    }

    /**
     * Requests a new interstitial for the remote-config unit ID. The result lands asynchronously
     * in interstitialAd and replaces any earlier ad; a failure sets it to null, so taps fall back
     * to opening the detail directly.
     */
    public void loadInterstitial()
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingPtclEVO"), adRequest, new InterstitialAdLoadCallback() {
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
     * Cancels the loading dialog whenever the fragment pauses, for example when the ad or the
     * detail activity covers it.
     */
    @Override
    public void onPause() {
        super.onPause();
        loadingDialog.cancel();
    }

    /**
     * Handles taps on plans and keeps the fragment, so the nested runnable and callback can reach
     * its ad field and open the detail.
     */
    private static final class PtclEvoItemClickListener implements AdapterView.OnItemClickListener
    {
        private final PtclEvoFragment fragment;

        private PtclEvoItemClickListener(PtclEvoFragment fragment) {
            this.fragment = fragment;
        }

        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
        {
            // Each tap requests a fresh interstitial; if it loads within the 3500 ms delay, it
            // replaces the one already held.
            fragment.loadInterstitial();
            // Give the freshly requested interstitial time to load before opening the plan
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity()))
                HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new PtclEvoDelayedOpener(this, parent, position), 3500);
            else
                openPlanDetail(fragment, parent, position);
        }

        /**
         * Runs after the 3500 ms delay, with the tapped list and position captured so the detail
         * can still be built from them.
         */
        private final class PtclEvoDelayedOpener implements Runnable
        {
            private final PtclEvoItemClickListener listener;
            private final AdapterView view;
            private final int position;

            public PtclEvoDelayedOpener(final PtclEvoItemClickListener listener, final AdapterView<?> view, final int position) {
                this.listener = listener;
                this.view = view;
                this.position = position;
            }

            public void run()
            {
                // With an ad held, the detail is opened only from the dismissal callback; with
                // none, it opens at once.
                if (listener.fragment.interstitialAd != null)
                {
                    listener.fragment.interstitialAd.show(listener.fragment.getActivity());
                    listener.fragment.interstitialAd.setFullScreenContentCallback(new PtclEvoAdClosedCallback(this));
                }
                else
                    openPlanDetail(fragment, view, position);
            }
        }

        /**
         * Opens the tapped plan's detail once the interstitial is closed, then clears
         * interstitialAd so a later tap waits for a newly loaded ad instead of reusing this one.
         */
        private final class PtclEvoAdClosedCallback extends FullScreenContentCallback
        {
            private final PtclEvoDelayedOpener opener;

            public PtclEvoAdClosedCallback(final PtclEvoDelayedOpener opener) {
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
