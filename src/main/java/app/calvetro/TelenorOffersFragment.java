/*
 * Lists a fixed set of data offers, fills native and banner ad areas from remote config ids, and
 * opens Data_Detail for a tapped offer. onCreateView builds the list and adapter, sets up both ad
 * areas, creates the loader and starts the first interstitial load. loadInterstitialAd stores a
 * loaded ad in interstitialAd through its callback, and the tap handler reads that field after a
 * 3.5 second delay. When an ad is stored it is shown and the detail opens on dismissal; with no
 * stored ad, or no network, openDetail runs directly. The host activity must be a Packages, since
 * it is cast to one.
 */
package app.calvetro;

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
import com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs.Data_Detail;
import com.zalnonex.AllNetworkPackages.Packages;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Built on BaseFragment, whose setupListView is applied to the offer list after the adapter is
 * attached.
 */
public final class TelenorOffersFragment extends BaseFragment {
  public ListView listView;

  /**
   * Host activity cast in onCreateView; openDetail uses it as the Intent context, so no tap can be
   * handled before it is set.
   */
  public Packages packages;

  /**
   * Replaced on every openDetail call, so it only holds the latest detail Intent.
   */
  public Intent intent;

  /**
   * Shared between the asynchronous load callbacks and the delayed tap handler; null means nothing
   * is ready to show.
   */
  public InterstitialAd interstitialAd;

  /**
   * Created in onCreateView and cancelled in onPause, which therefore depends on onCreateView
   * having run.
   */
  public LoadingDialog loader;

  /**
   * Looks up the tapped DataOffer through the adapter view and sends its six fields as string
   * extras under the plain keys detail, validity, volume, charges, code and title; Data_Detail
   * receives them only under these names.
   */
  public static void openDetail(TelenorOffersFragment fragment, AdapterView<?> parent, int position) {
    // The cast is valid because the attached adapter holds only DataOffer items.
    DataOffer offer = (DataOffer) parent.getItemAtPosition(position);
    fragment.intent = new Intent(fragment.packages, Data_Detail.class);
    fragment.intent.putExtra("detail", offer.detail);
    fragment.intent.putExtra("validity", offer.validity);
    fragment.intent.putExtra("volume", offer.volume);
    fragment.intent.putExtra("charges", offer.charges);
    fragment.intent.putExtra("code", offer.code);
    fragment.intent.putExtra("title", offer.title);
    // Started through the fragment, so the new screen is launched from its host activity.
    fragment.startActivity(fragment.intent);
  }

  /**
   * Reads the Telenor data key "InterstitialListingTelenorData". Failure clears interstitialAd and
   * success stores the result, so the field stays null until a load
   * succeeds.
   */
  public final void loadInterstitialAd() {
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest adRequest = new AdRequest(builder);
    // Each call is an independent load; if several overlap, whichever callback arrives last sets
    // the field.
    InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingTelenorData"), adRequest, new InterstitialAdLoadCallback() {
      @Override
      public final void onAdFailedToLoad(LoadAdError error) {
        TelenorOffersFragment.this.interstitialAd = null;
      }

      @Override
      public final void onAdLoaded(InterstitialAd ad) {
        TelenorOffersFragment.this.interstitialAd = ad;
      }
    });
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated without attaching, leaving attachment to the fragment machinery.
    View view = inflater.inflate(R.layout.fragment_g_tel, container, false);
    this.packages = (Packages) getActivity();
    this.listView = (ListView) view.findViewById(R.id.gridViewG);
    Packages packages = this.packages;
    // The entries are fixed, and their order sets both the display order and the position
    // openDetail reads back on a tap.
    ArrayList<DataOffer> dataOffers = new ArrayList<>();
    dataOffers.add(new DataOffer("Daily Social Pack",
        "Now enjoy the best social package you can think of and get access to Facebook & WhatsApp for the whole day",
        "3", "70 MBs", "Validity 1 day)", "*311#"));
    dataOffers.add(new DataOffer("Daily YouTube Package", "Internet 500 MB Validity 1 day (till midnight)", "6",
        "500 MBs", "Validity 1 day (till midnight)", "*60#"));
    dataOffers.add(new DataOffer("3 Day Hybrid Package", "With Telenor 3/3 Offer, you can enjoy 3-Days free Call, SMS",
        "80", "500 on-net minutes, 20 off-net/PTCL minutes, 1 GB data and 150 SMS", "3 day", "*345*210#"));
    dataOffers.add(new DataOffer("EasyCard 180", "Internet 2-GB On-net mins 1500 Off-net mins 60 sms 750", "200",
        " 2-GB", "7 days", "to activate or avail from nearest retailer "));
    dataOffers.add(new DataOffer("Weekly EasyCard",
        "Internet 3GB+3GB (1am-9am) Onnet 2000 Telenor & PTCL minutes Offnet 100 SMS 2000", "200",
        "Internet 3GB+3GB (1am-9am)", "7 days", "*175#"));
    dataOffers.add(new DataOffer("4G Weekly Internet Max",
        "Internet 30 GB Rs. 100 incl. tax Validity 7 Days (12AM - 9AM)", "100", "30-GB(12AM - 9PM)", "7 Days",
        "*71#"));
    dataOffers.add(new DataOffer("Weekly Video Offer", "Internet 5000 MB for Youtube, TikTok, Likee and SnackVideo",
        "150", "5 GB  ", "7 Days", "*220#"));
    dataOffers.add(new DataOffer("4G Weekly Super Offer",
        "Telenor 4G Weekly Super Offer brings 4000MB (incl. 2000MB 1 AM to 11 AM)) of internet for a whole week in just Rs. 160 (incl. Tax)",
        "160", "4 GB (incl. 2000-MB 1 AM to 11 AM))", "7 Days", "*288#"));
    dataOffers.add(new DataOffer("4G Weekly Ultra", "8 GB All network minutes 100 Validity 7 Days", "250", "8 GB",
        "7 Days", "*336#"));
    dataOffers.add(new DataOffer("Weekly EasyCard Mega",
        "Internet 8000MB (Incl. 4000MB 1AM - 11AM) Onnet 2000 Telenor+PTCL minutes Offnet 85 minutes SMS 1000",
        "300", "8GB (incl. 4GB 1AM \u2013 11AM)", "7 days", "*001#"));
    dataOffers.add(new DataOffer("Monthly Social Pack Plus",
        "3,000 MB(for Facebook, WhatsApp & Twitter), SMS 3,000 Validity 30 Days", "100",
        "6000 MB(for Facebook, WhatsApp & Twitter), SMS 10000", "30 Days", "*660#"));
    dataOffers.add(new DataOffer("4G Monthly Lite", "Internet 4-GB (2GB 1AM \u2013 11AM) for 30 Days", "230",
        "Internet 4GB (2GB 1AM \u2013 11AM)", "30 days", "*301#"));
    dataOffers.add(new DataOffer("Telenor 4G Monthly Starter Bundle",
        "Internet 8 GB (incl. 4 GB 1AM - 7AM) Validity 30 Days", "480", "8-GB (4GB 1 AM - 7 AM)", "30 Days",
        "*302#"));
    dataOffers.add(new DataOffer("4G Monthly ULTRA",
        "Internet 12 GB + 12 GB (12 AM - 8 AM) and Rs-100/- mobile balance", "700",
        "Internet 24 GB (12-GB 12 AM - 8 AM)", "30 Days", "*335#"));
    dataOffers.add(new DataOffer("Telenor Monthly Prime",
        "With Telenor Monthly Prime offer we get Internet 300GB, Onnet Unlimited mins, Offnet 1500 mins",
        "2000", "we get Internet 300GB, Onnet Unlimited mins, Offnet 1500 mins", "30 days", "*345*130#"));
    dataOffers.add(new DataOffer("Telenor Monthly Ultimate Offer",
        "With Telenor Monthly Ultimate Offer get Internet 200GB, Onnet Unlimited min, Offnet 1200 mins", "1600",
        "Internet 200GB, Onnet Unlimited min, Offnet 1200 mins", "30 days", "*345*98#"));
    dataOffers.add(new DataOffer("4G Monthly Ultra Plus",
        "Telenor 4G Monthly Ultra Plus brings you 50 GB (incl. 25 GB 1 AM-11 AM) of  4G Internet data for a whole month in just Rs. 900  (incl. Tax).",
        "920", "50 GB (incl. 25 GB 1AM-11AM)", "30 days", "*303#"));
    dataOffers.add(new DataOffer("Monthly Extreme Offer",
        "With Monthly Extreme Offer get Internet 50GB (25GB 1AM - 9AM), Onnet 7500 mins, Offnet 600 min",
        "1200", "Internet 50GB (25GB 1AM - 9AM), Onnet 7500 mins, Offnet 600 min", "30 days",
        "Load this Card by dialing *555*<14 digit code on card># or dial *248#"));
    dataOffers.add(new DataOffer("Telenor Monthly Extreme Pro Max",
        "With Telenor Monthly Extreme Pro Max get Internet 100GB, Onnet Unlimited min, Offnet 800 mins", "1500",
        "Internet 100GB", "30 days", "*345*26#"));
    dataOffers.add(new DataOffer("Monthly Easy Card Plus",
        "With Monthly Easy Card Plus get Internet 25GB, Onnet 5000, Offnet 500 mins", "1000", "25-GB Internet",
        "30 days", "*345*2004#"));
    dataOffers.add(new DataOffer("Monthly EasyCard 850",
        "With Monthly EasyCard 850 get Internet 12GB+12GB(1am-9am), Onnet 5000 Telenor & PTCL minutes, Offnet 400 other network minutes, SMS 2500",
        "900", "Internet 12GB+12GB(1am-9am),", "30 days", "*80#"));
    dataOffers.add(new DataOffer("EasyCard Mega 60 Days",
        "With EasyCard Mega get Internet 18GB+18GB(1am-11am),  Offnet Mins 600, 10,000 Onnet Mins & Sms",
        "1700", "Internet 18GB+18GB(1am-11am)", "60 days",
        "*Load this Card by dialing *555*<14 digit code on card># or dial *248#"));
    // OfferAdapter looks up pkg_title, price and volume inside this row layout, so the layout
    // needs those ids.
    OfferAdapter adapter = new OfferAdapter(packages, R.layout.telenor_adapter, dataOffers);
    this.listView.setAdapter(adapter);
    // Runs after setAdapter, so the list already has its adapter when BaseFragment's setup is
    // applied.
    setupListView(this.listView);

    // The native and banner ad ids are read from the Telenor data keys. An empty id
    // hides that ad area instead of loading.
    String nativeId = RemoteConfig.instance.getString("NativeTelenorData");
    TemplateView template = (TemplateView) view.findViewById(R.id.my_template);
    ShimmerFrameLayout nativeShimmer = (ShimmerFrameLayout) view.findViewById(R.id.load_native);
    RelativeLayout nativeLayout = (RelativeLayout) view.findViewById(R.id.Laynative);
    // A null or blank id hides the native area without any ad request.
    if (TextUtils.isEmpty(nativeId)) {
      nativeLayout.setVisibility(View.GONE);
    } else {
      nativeLayout.setVisibility(View.VISIBLE);
      AdManager.getInstance().loadNative(getActivity(), nativeId, template, nativeShimmer, nativeLayout);
    }

    String bannerId = RemoteConfig.instance.getString("BannerTelenorData");
    FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
    ShimmerFrameLayout bannerShimmer = (ShimmerFrameLayout) view.findViewById(R.id.load_banner);
    RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(R.id.layoutone);
    // With no banner id the area is hidden and AdManager is told to hide the banner; otherwise the
    // area is shown, then prepareBanner runs before loadBanner.
    if (TextUtils.isEmpty(bannerId)) {
      bannerLayout.setVisibility(View.GONE);
      AdManager.getInstance().hideBanner(getActivity());
    } else {
      bannerLayout.setVisibility(View.VISIBLE);
      AdManager.getInstance().prepareBanner(getActivity());
      AdManager.getInstance().loadBanner(getActivity(), bannerId, adContainer, bannerShimmer, bannerLayout);
    }

    Activity activity = getActivity();
    // Created before the click listener because each tap posts its delayed step through the
    // handler obtained for this loader.
    this.loader = new LoadingDialog(activity);
    // The first load starts with the view, so an ad may be ready by the first tap.
    loadInterstitialAd();
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Every tap starts another load regardless of whether an ad is already stored.
        loadInterstitialAd();
        // Offline, both the delay and the ad are skipped and the detail opens immediately.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
          // Wait before showing the interstitial, then open the detail screen
          HandlerUtils.getHandler(loader).postDelayed(new Runnable() {
            @Override
            public final void run() {
              TelenorOffersFragment fragment = TelenorOffersFragment.this;
              // The field is read after the delay, so a load that completes during those 3.5
              // seconds, including one started by this tap, is picked up.
              InterstitialAd ad = fragment.interstitialAd;
              if (ad != null) {
                ad.show(fragment.getActivity());
                // The detail opens from the dismiss callback, not right after showing. The field is
                // cleared there, so the next tap needs a fresh load.
                TelenorOffersFragment.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public final void onAdDismissedFullScreenContent() {
                    // parent and position are captured from the tap, so the detail shows the offer
                    // that was tapped even though it opens later.
                    openDetail(TelenorOffersFragment.this, parent, position);
                    TelenorOffersFragment.this.interstitialAd = null;
                  }
                });
              } else {
                // No ad was ready after the wait, so the detail opens directly.
                openDetail(fragment, parent, position);
              }
            }
          }, 3500L);
        } else {
          // Same openDetail path as the ad branches, reached immediately when no network is
          // available.
          openDetail(TelenorOffersFragment.this, parent, position);
        }
      }
    });
    return view;
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Cancels the loading dialog whenever the fragment pauses, so it is not left open across a
    // pause.
    this.loader.cancel();
  }

  /**
   * Only calls the superclass; resuming adds no behavior of its own here.
   */
  @Override
  public final void onResume() {
    super.onResume();
  }
}
