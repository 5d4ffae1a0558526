/*
 * Builds the Warid data-offer screen from a fixed offer list, with an optional native ad and
 * banner keyed from remote config and an interstitial shown before an offer's detail opens.
 * onCreateView fills the list, sets up both ads, creates the loading dialog, starts the first
 * interstitial load and attaches WaridItemClickListener. A click reloads the ad and, when online,
 * posts WaridDelayedItemClick after 3.5 seconds. That runnable shows the ad, whose
 * WaridAdDismissCallback then calls openDetail, or calls openDetail itself. The load callbacks set
 * or clear interstitialAd, the runnable reads it and the dismiss callback nulls it.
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
import com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs.Warid_DataDetail;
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

public final class WaridDataFragment extends BaseFragment {

    public ListView listView;

    /**
     * Null until a load succeeds, and null again after a failed load or a dismissal;
     * WaridDelayedItemClick reads it to decide whether to show the ad first.
     */
    public InterstitialAd interstitialAd;

    /**
     * Set in onCreateView and handed to HandlerUtils for delayed clicks; onPause cancels it, so it
     * must exist before the first pause.
     */
    public LoadingDialog adLoader;

    /**
     * Last detail intent, replaced on each openDetail call.
     */
    public Intent i;


    /**
     * Host activity, used as the context for the adapter and for the detail intent.
     */
    public Packages packages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.warid_datafrag,container,false);
        // Throws ClassCastException if another activity type hosts this fragment.
        packages = (Packages) getActivity();

        listView = view.findViewById(R.id.warid_data);
        // List order sets each offer's position, which openDetail uses to read the offer back from
        // the adapter.
        ArrayList<DataOffer> list = new ArrayList<>();
        list.add(new DataOffer("Super Ghanta Offer", "1 GB DATA", "20","1-GB Data", "1 Hour","*638#"));
        list.add(new DataOffer("Jazz PUBG Offer", "With this offer get 2.5 GB for PUBG & 0.5 GB flat ", "70","2.5 GB for PUBG & 0.5 GB flat", "7 Days","*670#"));
        list.add(new DataOffer("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "90","1 GB Internet", "3 Days","*631#"));
        list.add(new DataOffer("Weekly Extreme", "50 GB DATA (12AM-9AM) Rs.120 (Incl. Tax)", "120", "50 GB DATA (12AM-9AM)","7 days","*117*1#"));
        list.add(new DataOffer("Weekly X", "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS", "600", "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS ","7 days","*7737#"));
        list.add(new DataOffer("Weekly AIO", "3 GB DATA 1000 Jazz Mins 90 Other Network Mins, 1000 SMS", "320", "3 GB DATA, 1000 Jazz Mins, 90 Other Network Mins, 1000 SMS","7 days","*700#"));
        list.add(new DataOffer("Weekly Super", "10-GB Data, 1000 On-net Mins & Sms, 120 Off-net mins", "480", "10-GB Data, 1000 On-net Mins & Sms, 150 Off-net mins","7 days","*505#"));
        list.add(new DataOffer("New Weekly Super", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "500", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins","7 days","*159#"));
        list.add(new DataOffer("Weekly Freedom", "Weekly Freedom 50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins", "580", "50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins","7 days","*453#"));
        list.add(new DataOffer("Monthly Youtube & Social", "With this offer get 15GB (YouTube, Facebook, WhatsApp) 50 Other Network Mins 300 Jazz Mins & SMS", "175","15 GB Data", "30 days","*620#"));
        list.add(new DataOffer("Monthly Max", "With Monthly Max offer get 50 GB DATA, 3000 Jazz Mins & SMS, 500 Other Network Mins", "1800"," 50 GB Data","30 days","*708#"));
        list.add(new DataOffer("Monthly Premium Plus", "With Monthly Premium Plus offer get 25 GB DATA, 500 Other Network Mins, 3000 Jazz Mins & SMS", "600"," 25 GB Data","30 days","*2000#"));
        list.add(new DataOffer("Monthly Freedom", "With Monthly Freedom get 100 GB DATA, 750 All network Mins, 3000 Jazz Min & SMS", "2000","100 GB internet","30 days"," *733#"));
        list.add(new DataOffer("MONTHLY SUPER DUPER", "Jazz Monthly Super Duper that comes with 10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS", "1150", "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 10 GB Internet","30 days","*620#"));
        list.add(new DataOffer("MONTHLY X", "With Jazz Monthly X offer get 200GB (100GB Tamasha, YouTube, TikTok), 3000 Jazz Mins & SMS, 1000 Other Network Mins","2100", "200GB (100GB Tamasha, YouTube, TikTok)","30 days","*707#"));

        OfferAdapter warid = new OfferAdapter(packages,R.layout.warid_adapter,list);
       listView.setAdapter(warid);

        setupListView(listView);


        String nid = RemoteConfig.instance.getString("NativeWaridData");
        TemplateView templateView = view.findViewById(R.id.my_template);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.load_native);
        RelativeLayout nativeLayout = view.findViewById(R.id.Laynative);
        // TextUtils.isEmpty is true for null or empty, so a missing remote key hides the native
        // container and skips loadNative.
        if (TextUtils.isEmpty(nid)){
            nativeLayout.setVisibility(View.GONE);
        }
        else {
            nativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(),nid,templateView,shimmer,nativeLayout);
        }

        String bid = RemoteConfig.instance.getString("BannerWaridData");
        FrameLayout bannerLayout = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmer = view.findViewById(R.id.load_banner);
        RelativeLayout layoutone = view.findViewById(R.id.layoutone);
        // Without a banner key the container is hidden and hideBanner is called. Otherwise
        // prepareBanner must run before loadBanner.
        if (TextUtils.isEmpty(bid)){
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        }else{
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(),bid,bannerLayout,bannerShimmer,layoutone);

        }


        // Must exist before the listener is attached, since delayed clicks and onPause both use
        // it.
        adLoader = new LoadingDialog(getActivity());
        loadInterstitial();
        listView.setOnItemClickListener(new WaridItemClickListener(this));

        return view;
    }

    /**
     * Static so the runnable and dismiss callback can call it with only the fragment; the offer at
     * position comes back through the adapter and its six values go to Warid_DataDetail as extras
     * under warid_ keys.
     */
    public static void openDetail(WaridDataFragment fragment, AdapterView parent, int position) {
        DataOffer offer = (DataOffer) parent.getItemAtPosition(position);
        fragment.i = new Intent(fragment.packages, Warid_DataDetail.class);

        fragment.i.putExtra("warid_detail",offer.detail);
        fragment.i.putExtra("warid_validity",offer.validity);
        fragment.i.putExtra("warid_volume",offer.volume);
        fragment.i.putExtra("warid_charges",offer.charges);
        fragment.i.putExtra("warid_code",offer.code);
        fragment.i.putExtra("warid_title",offer.title);
        // Needs the fragment still attached when a delayed runnable or dismiss callback reaches
        // this call.
        fragment.startActivity(fragment.i);

    }


    /**
     * Returns at once; a callback sets or clears interstitialAd later, so a click waits 3.5
     * seconds before the field is checked.
     */
    public void loadInterstitial(){
        AdRequest.Builder adrequest = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adrequest);
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialWaridData"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Replaces any earlier ad once a click's reload finishes.
                interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A null field makes the next delayed click open the detail without an ad.
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the loading dialog on every pause, such as when the detail activity opens.
        adLoader.cancel();
    }
}
