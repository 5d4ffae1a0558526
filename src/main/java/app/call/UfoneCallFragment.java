/*
 * Builds the Ufone call-offer screen: a list of fixed offers, optional native and banner ads whose
 * unit ids come from RemoteConfig, and an interstitial placed in front of the details screen.
 * onCreateView fills the list, wires the ads, creates the loading dialog, starts the first
 * interstitial load, and only then attaches UfoneItemClickListener. A click reloads the
 * interstitial and, when online, posts a UfoneDelayedClick. That runnable either shows the ad held
 * in interstitialAd, with UfoneAdCloseListener opening the details on dismiss, or calls
 * openCallDetail at once. These helper classes read and write this fragment's public fields
 * directly.
 */
package app.call;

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
import com.zalnonex.AllNetworkPackages.Call_Pkgs.Ufone_CallDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import common.LoadingDialog;

import common.BaseFragment;

import ads.AdManager;
import ads.RemoteConfig;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class UfoneCallFragment extends BaseFragment {
    public ListView callList;

    /**
     * The hosting activity, cast in onCreateView; it is the Context for both the list adapter and
     * the details Intent, so openCallDetail depends on onCreateView having run.
     */
    public Packages packages;

    /**
     * Holds the Intent most recently built and started by openCallDetail; each call replaces it.
     */
    public Intent intent;

    /**
     * Holds the last object delivered by loadInterstitial's success callback. It is null after a
     * failed load, or once UfoneAdCloseListener has opened the details.
     */
    public InterstitialAd interstitialAd;

    /**
     * Created in onCreateView, passed to HandlerUtils.getHandler on each online click, and
     * cancelled in onPause.
     */
    public LoadingDialog progressDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ufone_fragment, container, false);
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // Packages.
        packages = (Packages) getActivity();

        callList = view.findViewById(R.id.ufone_Call);

        // Seventeen fixed offers of six strings each; the adapter receives them in the order of
        // these add calls.
        ArrayList<OfferItem> callDetailArray = new ArrayList<>();

        callDetailArray.add(new OfferItem("UPower Rs60 AllNetworks Calls", "UPower All networks Mins: 25", "60", "25 minutes All network", "24 Hour", "Dial *123*3*CardNumber#"));
        callDetailArray.add(new OfferItem("Special Call Offer", "Special Call Offer", "3 + Tax", "Unlimited mins of Ufone & PTCL", "1 Calendar Dayr", "*062#"));
        callDetailArray.add(new OfferItem("Nayi Sim Offer", "Buy a new Ufone SIM or switch to Ufone network, dial *1000# and get free 1-GB WhatsApp And Facebook And 1000 On-net minutes for 7 Days.", "0", "1-GB WhatsApp And Facebook And 1000 On-net minutes for 7 Days", "7 days", "*1000#"));
        callDetailArray.add(new OfferItem("Best Day Offer", "Offer is valid from time of subscription to 11.59 pm of the same day, 500 Mins (U-U & PTCL) , 500 MBs for Facebook", "19", "500 Mins (U-U & PTCL) , 500 MBs for Facebook", "1 Day", "*6060#"));

        callDetailArray.add(new OfferItem("Beyhisaab Offer", "With Ufone Beyhisaab Offer Enjoy unlimited calls to Ufone, PTCL & Vfone numbers for a whole day", "17", "Unlimited On-net Minutes", "1 Day ", "*5700#"));
        callDetailArray.add(new OfferItem("Daily Pakistan Offer", "Surf the internet for free and talk as much as U want every day, for  price as low as Rs. 18 including taxes.", "21", "100 on Net Mints and 10 MB", "1 days", "*888#"));
        callDetailArray.add(new OfferItem("Ufone Super Recharge Package", "Get two days of befiqri with Ufone Super Recharge offer.", "70", "300 On Net Mints, 20 Off net Mints, 700 SMS and 100 MB", "2 days", "*300#"));
        callDetailArray.add(new OfferItem("UPower Rs240 AllNetworks Calls", "UPower All networks Mins: 180", "240", "180 minutes All network", "7 days", "Dial *1234*5*CardNumber#"));
        callDetailArray.add(new OfferItem("UPower 260 All in One ", "UPower All networks Mins 180 On-net Mins 70 Internet 6-GB " , "260", "All networks Mins 180 On-net Mins 70 Internet 6-GB", "7 days", "*1234#"));
        callDetailArray.add(new OfferItem("Best Weekly Offer", "Best Weekly Offer get 1000 on-net mins + 2 GB Data(Facebook)", "130", "1000 Ufone to Ufone mins + 2 GB Data (Facebook)", "7 days", "*7070#"));
        callDetailArray.add(new OfferItem("Weekly Calling Offer", "On Net Minutes 1000 Off Net Minutes 30", "200", "On Net Minutes 1000 Off Net Minutes 30", "7 days", "Visit your nearest retailer, or subscribe through ‘My Ufone’ App."));
        callDetailArray.add(new OfferItem("Ufone Super Minutes Package", "Load Rs. 190 and make 170 minutes of calls to any network throughout the week." , "199 (load)", "170 All Network Minutes", "7 days", "*210#"));
        callDetailArray.add(new OfferItem("Mini Super Card", "Ufone Super Card Mini comes with 1000  U-U & PTCL Vfone Minutes, 100 off-net minutues, 3500 SMS and 3-GB Data for 15 days.", "420", "1000  U-U & PTCL Vfone Minutes, 100 Off Net Minutes, 3500 SMS to All network and 3-GB Data", "15 days", "*230#"));
        callDetailArray.add(new OfferItem("Super Card Premium", "With Super Card Premium Off Net Minutes 500 U-U & PTCL Minutes 6000 Internet 30 GB SMS 6000", "1300", "Off Net Minutes 500 U-U & PTCL Minutes 6000 Internet 30 GB SMS 6000", "30 days", "Visit your nearest retailer, or subscribe through ‘My Ufone’ App."));
        callDetailArray.add(new OfferItem("Super Card Grand", "With Super Card Grand On Net Minutes 6000 Off Net Minutes 450 Internet 20 GB SMS 6000", "1050", "On Net Minutes 6000 Off Net Minutes 450 Internet 20 GB SMS 6000", "30 days", "*899#"));
        callDetailArray.add(new OfferItem("Super Card Max", "Ufone Super Max Plus is an all-star, offering amazing convenience for a whole month with just Rs. 749!.", "999", "Unlimited U-U & PTCL Vfone , 350 off-net, 4500 SMS to all networks, 14-GB Data (7GB internet + 5 GB Facebook & 2GB WhatsApp)", "30 days", "*629#"));
        callDetailArray.add(new OfferItem("Super Card Gold", "Super Card Gold Monthly get Unlimited on-net,ptcl,vfone + 600 off-net Minuts + Unlimited sms to all networks + 24-GB Data ", "1500", "Unlimited U-U & PTCL Vfone, 600 off-net, Unlimited SMS all networks,24-GB Data (10GB Internet + 7GB Facebook & 3GB WhatsApp)", "30 days", "*900#"));

        PackageListAdapter callDetailAdapter = new PackageListAdapter(packages, R.layout.ufone_adapter, callDetailArray);

        callList.setAdapter(callDetailAdapter);
        // Runs after setAdapter, so it acts on a list that already has its adapter.
        setupListView(callList);

        String nativeId = RemoteConfig.instance.getString("NativeUfoneCall");
        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout containerShimmerLayout = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout=view.findViewById(R.id.Laynative);

        // TextUtils.isEmpty is true for null as well as "", so a missing id hides the native slot
        // and skips the load; otherwise the slot is made visible before AdManager fills the
        // template.
        if (TextUtils.isEmpty(nativeId)) {
            nativeLayout.setVisibility(View.GONE);
        } else {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), nativeId, template, containerShimmerLayout,nativeLayout);
        }


        String bannerId = RemoteConfig.instance.getString("BannerUfoneCall");
        FrameLayout bannerLayout = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout containerShimmerLayoutBanner = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone=view.findViewById(R.id.layoutone);

        // With no banner id the row is hidden and hideBanner is still called. Otherwise
        // prepareBanner runs before loadBanner.
        if (TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), bannerId,bannerLayout, containerShimmerLayoutBanner,layoutone);
        }
        Activity cl = getActivity();
        // Assigned before the click listener is attached, because onItemClick hands this dialog to
        // HandlerUtils.getHandler, and before onPause, which cancels it.
        progressDialog = new LoadingDialog((cl));

        // Starting the load here gives the ad time to arrive before the first click's 3500 ms
        // delay ends; each click then starts another load.
        loadInterstitial();
        // Attached last, so no click can reach onItemClick before progressDialog has been
        // assigned.
        callList.setOnItemClickListener(new UfoneItemClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog whenever the fragment pauses.
        progressDialog.cancel();
    }

    /**
     * Starts an asynchronous load; interstitialAd keeps its old value until one of the two
     * callbacks runs. Called from onCreateView and again on every list click.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // The ad unit id is read from RemoteConfig on every call, not cached in the fragment.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingUfoneCall"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Replaces any ad the field held, so the delayed click shows the newest ad that
                // arrived before it ran.
                UfoneCallFragment.this.interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure also discards an ad kept from an earlier successful load, so the
                // delayed click then falls back to opening the details directly.
                interstitialAd = null;
            }
        });
    }

    /**
     * Static, with the fragment passed in; UfoneItemClickListener, UfoneDelayedClick and
     * UfoneAdCloseListener all call it this way with the fragment they hold.
     */
    public static void openCallDetail(UfoneCallFragment fragment, AdapterView parent, int position) {
        // The cast needs the adapter to return an OfferItem here; a null item makes the field
        // reads below throw NullPointerException.
        OfferItem callItem = (OfferItem) parent.getItemAtPosition(position);
        fragment.intent = new Intent(fragment.packages, Ufone_CallDetail.class);
        // Each value goes out as an extra under a ufone_ key, and the price travels as
        // "ufone_charges"; a reader must use exactly these names.
        fragment.intent.putExtra("ufone_detail", callItem.description);
        fragment.intent.putExtra("ufone_validity", callItem.validity);
        fragment.intent.putExtra("ufone_volume", callItem.volume);
        fragment.intent.putExtra("ufone_charges", callItem.price);
        fragment.intent.putExtra("ufone_code", callItem.code);
        fragment.intent.putExtra("ufone_title", callItem.title);

        // Fragment.startActivity throws IllegalStateException once the fragment is detached, which
        // matters when this runs from the delayed or dismissal path.
        fragment.startActivity(fragment.intent);
    }

}
