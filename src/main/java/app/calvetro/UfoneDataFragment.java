/*
 * Builds the Ufone data-offer screen: a fixed list of offers, an optional native ad and banner
 * whose ad-unit keys come from remote config, and an interstitial shown before an offer's detail
 * page opens. onCreateView fills the list, sets up both ads, creates the loading dialog, starts
 * the first interstitial load and then attaches UfoneItemClickListener. A click reloads the
 * interstitial and, when the network is available, posts UfoneDelayedItemClick after 3.5 seconds.
 * That runnable either shows the loaded ad, whose UfoneAdDismissCallback then calls openDetail, or
 * calls openDetail itself. The load callbacks set or clear interstitialAd, the runnable reads it
 * and the dismiss callback nulls it.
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
import com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs.Ufone_DataDetail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;
import common.BaseFragment;
import common.LoadingDialog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public final class UfoneDataFragment extends BaseFragment {

    /**
     * Host activity, set in onCreateView; the adapter and openDetail's intent both use it as their
     * context, so openDetail depends on onCreateView having run.
     */
    public Packages packages;

    public ListView listView;

    /**
     * Null until a load succeeds, and null again after a failed load or a dismissal;
     * UfoneDelayedItemClick reads it to choose between showing the ad and opening the detail.
     */
    public InterstitialAd interstitialAd;

    /**
     * Made in onCreateView and passed to HandlerUtils when a click is delayed; onPause cancels it,
     * so it must be set before the first pause.
     */
    public LoadingDialog adLoader;

    /**
     * Holds the last detail intent; openDetail replaces it on each call.
     */
    public Intent i;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ufone_datafrag,container,false);


        // The cast throws ClassCastException if another activity type hosts this fragment.
        packages = (Packages) getActivity();

        listView = view.findViewById(R.id.ufone_data);

        // Insertion order is list order, so a click's position later picks the offer at that index
        // back out of the adapter in openDetail.
        ArrayList<DataOffer> list = new ArrayList<>();
        list.add(new DataOffer("Daily Free Fire Offer ", "750 MB (250MB Data + 500MB (FreeFire))", "12", "750 MB", "24 hours", "*8080#"));
        list.add(new DataOffer("Daily PUBGM Offer  ", ": 750 MB (250MB Data + 500MB (PUBG))", "12", "750 MB ", "24 hours", "*8080#"));
        list.add(new DataOffer("Daily Light", "Social Networks: 1 GB", "16.52", "1 GB", "1 Day", "*2256#"));
        list.add(new DataOffer("Unlimited Whatsapp Offer", "Social Networks: 500 MB Dial: *987#", "5", "500 MB", "1 day", "*987#"));
        list.add(new DataOffer("Unlimited Instagram And Threads Offer", "500 MBs of Instagram And Threads", "5", "500 MB", "24 hours", "*9898#"));
        list.add(new DataOffer("Best Morning Offer ", "Data 2GB (9AM – 12PM)", "8", "2GB Data (9AM – 12PM)", "1 Day", "*4200#"));
        list.add(new DataOffer("Daily Off Peak Plus ", "Data: 1.5 GB (6AM-6PM), Dial: *10#", "20", "1.5 GB Data (9AM – 12PM)", "1 Day", "*10#"));
        list.add(new DataOffer("Mega Internet Offer", "Data: 2 GB Validity: 12 AM - 12 PM Dial: *550#", "22", "2 GB Data (12AM – 12PM)", "1 Day", "*550#"));
        list.add(new DataOffer("SnapChat", "Data: 100-MB Dial: *7627#", "Free", "100-MB", "1 Day", "*7627#"));
        list.add(new DataOffer("UFONE TIKTOK OFFER", "4-GB Internet for TikTok", "80", "4-GB", "7 days", "*2345#"));
        list.add(new DataOffer("WEEKLY SNACK VIDEO OFFER", "4-GB Internet for Snack Video", "70", "4-GB", "7 days", "*265#"));
        list.add(new DataOffer("INTERNET MAX OFFER", "Weekly Internet MAX Offer 25 GB (1 AM till 9 AM ) ", "135", "25 GB", "7 days (1 AM till 9 AM )", "*2570#"));
        list.add(new DataOffer("Ufone Super Internet", "Ufone Super Internet 1.5-GB Data", "160", "1.5 GB Internet", "7 days", "*220#"));
        list.add(new DataOffer("Weekly Internet Plus", "16-GB (includes 8GB from 1am to 9am) for 7 days", "299", "16-GB (includes 8GB from 1am to 9am)", "7 days", "*260#"));
        list.add(new DataOffer("WEEKLY Digital offer", "Data: 60GB Ufone & Ptcl mins: 7000 Off-net mins: 600 sms: 7000", "460 (load)", "60-GB Data", "7 days", "*7777#"));
        list.add(new DataOffer("SAB SE BARI OFFER", "Internet: 40 GB Ufone & PTCL mins: 5000", " 449", "40-GB +  & PTCL & Ufone mins: 5000", "7 days", "*7777#"));
        list.add(new DataOffer("Social Hero Offer ", "Social DATA: 12 GB Ufone & PTCL mins: 300 Off Net Minutes: 50 SMS: 300", "430", "12 GB", "30 days", "*4440#"));
        list.add(new DataOffer("MONTHLY WHATSAPP OFFER", "6 GB (Whatsapp only)", "99", "6 GB", "30 days", "*987#"));
        list.add(new DataOffer("MONTHLY FACEBOOK OFFER", "WithSocial Monthly Facebook Offer get Data: 6-GB Ufone & PTCL mins: 150 SMS: 150 Other Network Mins: 20", "250", "Data: 6-GB Ufone & PTCL mins: 150 SMS: 150 Other Network Mins: 20", "30 days", "*987#"));
        list.add(new DataOffer("Super Card Grand", "20-GB Data, 6000 On-net Mins & Sms & 450 Off-net Mins", "1050", "20-GB Data, 6000 On-net Mins & Sms & 450 Off-net Mins", "30 days", "*899#"));
        list.add(new DataOffer("Super Internet Plus", "Data 18-GB (includes 9GB from 1am to 9am)", "649", "18-GB Internet (includes 9GB from 1am to 9am)", "30 days", "*290#"));
        list.add(new DataOffer("Ufone Monthly Heavy", "30-GB Data (includes 15GB from 1am to 9am)", "850", "30-GB Data (includes 15GB from 1am to 9am)", "30 days", "*310#"));
        list.add(new DataOffer("Digital Grand Offer", "Digital Grand Offer", "1700", "10000 on-net,ptcl,ufone, 1000 off-net, 10000 SMS to all networks, 100-GB Data", "30 days", "*900#"));
        list.add(new DataOffer("Super Card Max", "Ufone Super Max Plus is an all-star, offering amazing convenience for a whole month with just Rs. 999!.", "999", "Unlimited Ufone-to-Ufone,ptcl,ufone, 350 off-net, 4500 SMS to all networks, 10-GB Data", "30 days", "*629#"));
        list.add(new DataOffer("Super Card Gold", "Super Card Gold Monthly get Unlimited on-net,ptcl,ufone + 600 off-net Minutes + Unlimited sms to all networks + 40-GB Data ", "1500", "Unlimited U-2-U,ptcl,ufone, 600 off-net, Unlimited SMS all networks,40-GB Data", "30 days", "*900#"));

        OfferAdapter ufoneAdapter = new OfferAdapter(packages,R.layout.ufone_adapter,list);
        listView.setAdapter(ufoneAdapter);

        setupListView(listView);


        // TextUtils.isEmpty is true for both null and empty, so a missing remote key hides the
        // native container and skips the load entirely.
        String nid = RemoteConfig.instance.getString("NativeUfoneData");
        TemplateView templateView = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout = view.findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(nid)){
            nativeLayout.setVisibility(View.GONE);
        }
        else {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(),nid,templateView,shimmer,nativeLayout);
        }

        String bid = RemoteConfig.instance.getString("BannerUfoneData");
        FrameLayout bannerLayout = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmer = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone = view.findViewById(R.id.layoutone);
        // With no banner key the container is hidden and hideBanner is still called. Otherwise
        // prepareBanner runs before loadBanner.
        if (TextUtils.isEmpty(bid)){
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        }else{
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(),bid,bannerLayout,bannerShimmer,layoutone);

        }


        // Created before the listener is attached, because every delayed click and every onPause
        // use it.
        adLoader = new LoadingDialog(getActivity());
        // Starts the first load so an ad may already be ready when the first click arrives.
        loadInterstitial();

        listView.setOnItemClickListener(new UfoneItemClickListener(this));

        return view;
    }



    /**
     * Static so the delayed runnable and the dismiss callback can open the detail with only the
     * fragment. The offer is read back through the adapter by position, and its six values go to
     * the detail activity as extras under ufone_ keys.
     */
    public static void openDetail(UfoneDataFragment fragment, AdapterView parent, int position) {
        DataOffer offer = (DataOffer) parent.getItemAtPosition(position);
        fragment.i = new Intent(fragment.packages,Ufone_DataDetail.class);
        fragment.i.putExtra("ufone_detail",offer.detail);
        fragment.i.putExtra("ufone_validity",offer.validity);
        fragment.i.putExtra("ufone_volume",offer.volume);
        fragment.i.putExtra("ufone_charges",offer.charges);
        fragment.i.putExtra("ufone_code",offer.code);
        fragment.i.putExtra("ufone_title",offer.title);
        // Fragment.startActivity needs the fragment still attached to its activity when the
        // delayed runnable or the dismiss callback gets here.
        fragment.startActivity(fragment.i);
    }

    /**
     * Asynchronous: the call returns at once and a callback later sets or clears interstitialAd,
     * which is why a click waits 3.5 seconds before checking the field.
     */
    public void loadInterstitial(){
        AdRequest.Builder adrequest = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adrequest);
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingUfoneData"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Overwrites any earlier ad, so each click's reload replaces the previous ad once
                // that load finishes.
                interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field makes a later delayed click fall back to opening the detail
                // without an ad.
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the loading dialog on every pause, including when the detail activity opens over
        // this screen.
        adLoader.cancel();
    }
}
