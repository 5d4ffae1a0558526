/*
 * Presents a fixed set of landline call packages in a ListView with optional native and banner ads
 * keyed by remote config, and launches a detail activity for the tapped package. onCreateView
 * fills the list, configures both ads, creates the loading dialog and starts loading an
 * interstitial. Each tap starts another interstitial load. With the network available, a runnable
 * is posted for 3.5 seconds later; it shows the held interstitial and defers the detail until
 * dismissal, or opens the detail directly when no ad is held. Without network the detail opens
 * immediately. The interstitialAd field links the load callbacks, the runnable and the dismissal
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

public final class PtclLandlineFragment extends BaseFragment
{
    /**
     * Holds the most recently loaded interstitial, or null. It is set on load and cleared on load
     * failure and after the ad is dismissed; the delayed opener checks it to choose between
     * showing the ad and opening the detail directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned in onCreateView and used as the Intent context in openPlanDetail, which therefore
     * must not run before the view is created.
     */
    public Activity activity;
    public ListView planList;
    /**
     * Holds the last detail Intent built by openPlanDetail.
     */
    public Intent intent;
    public LoadingDialog loadingDialog;

    /**
     * Reads the PtclPlan at the tapped position from the list's adapter, copies six of its fields
     * into extras under "ptcl_" keys and starts the detail activity; the cast depends on the
     * adapter holding only PtclPlan items.
     */
    public static void openPlanDetail(final PtclLandlineFragment fragment, final AdapterView<?> parent, final int position)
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

        // The packages are fixed in code, and the adapter lists them in insertion order.
        ArrayList<PtclPlan> ptclDetails = new ArrayList<>();
        ptclDetails.add(new PtclPlan("Freedom Plus", "The Freedom Unlimited package gives you Unlimited On-net Mins 700 mobile Mins, International dialing minutes (Zone 1 destination) 100 Mins.", "1000", "Unlimited On-Net calls (PTCL to PTCL) and 700 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));
        ptclDetails.add(new PtclPlan("Freedom Max", "The Freedom Unlimited package gives you Unlimited On-net Mins 2000 mobile Mins, International dialing minutes (Zone 1 destination) 100 Mins.", "3000", "Unlimited On-Net calls (PTCL to PTCL) and 1000 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));
        ptclDetails.add(new PtclPlan("Freedom Ultra", "The Freedom Unlimited package gives you Unlimited On-net Mins 4000 mobile Mins, International dialing minutes (Zone 1 destination) 400 Mins.", "5000", "Unlimited On-Net calls (PTCL to PTCL) and 4000 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));
        ptclDetails.add(new PtclPlan("Freedom Supreme", "The Freedom Unlimited package gives you Unlimited On-net Mins 8000 mobile Mins, International dialing minutes (Zone 1 destination) 800 Mins.", "8000", "Unlimited On-Net calls (PTCL to PTCL) and 8000 all Network Minutes", "1 Month", "New Landline Connection Fee 4000"));
        PtclPlanAdapter adapter = new PtclPlanAdapter(activity, ptclDetails);
        planList.setAdapter(adapter);
        setupListView(planList);

        // If remote config gives no native ID, the native container is hidden and no native ad is
        // requested.
        String nativeId = RemoteConfig.instance.getString("NativePtclLandline");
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

        // For the banner, an empty ID both hides the container and calls hideBanner; a non-empty
        // one calls prepareBanner before loadBanner.
        String bannerId = RemoteConfig.instance.getString("BannerPtclLandline");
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

        // Created before the listener is set, because the handler used for the posted runnable and
        // onPause both depend on it.
        loadingDialog = new LoadingDialog(getActivity());
        // Starting a load here lets an ad be ready before the user's first tap.
        loadInterstitial();
        planList.setOnItemClickListener(new PtclLandlineItemClickListener(this));
        return view;
    }

    /**
     * Starts an asynchronous interstitial load for the remote-config unit ID. Success overwrites
     * interstitialAd; failure nulls it, which makes the next delayed opener go straight to the
     * detail.
     */
    public void loadInterstitial()
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingPtclLandLine"), adRequest, new InterstitialAdLoadCallback() {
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
     * Relies on loadingDialog having been created in onCreateView. The dialog is cancelled each
     * time the fragment pauses, such as when the ad or the detail activity comes to the front.
     */
    @Override
    public void onPause() {
        super.onPause();
        loadingDialog.cancel();
    }

    /**
     * Tap handler that holds its fragment, so the nested runnable and ad callback can read the ad
     * field and call openPlanDetail.
     */
    private static final class PtclLandlineItemClickListener implements AdapterView.OnItemClickListener
    {
        private final PtclLandlineFragment fragment;

        private PtclLandlineItemClickListener(PtclLandlineFragment fragment)
        {
            this.fragment = fragment;
        }

        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
        {
            // A new interstitial is requested on every tap; a load finishing inside the 3500 ms
            // wait replaces the ad currently held.
            fragment.loadInterstitial();
            // Give the freshly requested interstitial time to load before opening the plan
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity()))
                HandlerUtils.getHandler(fragment.loadingDialog).postDelayed(new PtclLandlineDelayedOpener(this, parent, position), 3500);
            else
                openPlanDetail(fragment, parent, position);
        }

        /**
         * Deferred step posted 3500 ms after a tap; it keeps the tapped list and position so the
         * detail can still be built when it runs.
         */
        private final class PtclLandlineDelayedOpener implements Runnable
        {
            private final PtclLandlineItemClickListener listener;
            private final AdapterView view;
            private final int position;

            public PtclLandlineDelayedOpener(final PtclLandlineItemClickListener listener, final AdapterView<?> view, final int position) {
                this.listener = listener;
                this.view = view;
                this.position = position;
            }

            public void run()
            {
                // When an ad is held, the detail waits for the dismissal callback; otherwise it
                // opens at once.
                if (listener.fragment.interstitialAd != null)
                {
                    listener.fragment.interstitialAd.show(listener.fragment.getActivity());
                    listener.fragment.interstitialAd.setFullScreenContentCallback(new PtclLandlineAdClosedCallback(this));
                }
                else
                    openPlanDetail(fragment, view, position);
            }
        }

        /**
         * Fires when the shown interstitial closes: it opens the tapped package's detail, then
         * clears interstitialAd so a later tap only shows a newly loaded ad.
         */
        private final class PtclLandlineAdClosedCallback extends FullScreenContentCallback
        {
            private final PtclLandlineDelayedOpener opener;

            public PtclLandlineAdClosedCallback(final PtclLandlineDelayedOpener opener) {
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
