/*
 * Shows a fixed list of data offers, fills native and banner ad areas from remote config ids, and
 * opens a detail screen when an offer is tapped. onCreateView builds the list, attaches an
 * OfferAdapter and starts the first interstitial load. loadInterstitialAd writes its result into
 * the interstitialAd field later, by callback. A tap starts another load and, when a network is
 * available, waits 3.5 seconds, then shows whatever ad is stored at that moment before openDetail
 * runs; with no stored ad, or no network, the detail opens at once. The host activity must be a
 * Packages, because it is cast to one and used as the Intent's context.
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
import com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs.Jazz_DataDetail;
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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public final class JazzOffersFragment extends BaseFragment {
  public ListView listView;

  /**
   * Host activity, set in onCreateView and used as the Intent context in openDetail, so openDetail
   * must not run before onCreateView.
   */
  public Packages packages;

  /**
   * Overwritten by each openDetail call; it only ever holds the most recent detail Intent.
   */
  public Intent intent;

  /**
   * Shared between the load callbacks and the delayed tap handler; null means no ad is ready, and
   * it is cleared again once a shown ad is dismissed.
   */
  public InterstitialAd interstitialAd;

  /**
   * Created in onCreateView and cancelled in onPause, so onPause relies on onCreateView having run
   * first.
   */
  public LoadingDialog loader;

  /**
   * Static with the fragment passed in, so the anonymous listeners can call it with the outer
   * instance. It reads the tapped DataOffer back from the adapter view and sends all six of its
   * fields as string extras under the mobi_ keys; the detail screen receives them only under these
   * exact names.
   */
  public static void openDetail(JazzOffersFragment fragment, AdapterView<?> parent, int position) {
    // The cast holds because the adapter attached in onCreateView contains only DataOffer items,
    // and position is the tapped row's index in that list.
    DataOffer offer = (DataOffer) parent.getItemAtPosition(position);
    fragment.intent = new Intent(fragment.packages, Jazz_DataDetail.class);
    fragment.intent.putExtra("mobi_detail", offer.detail);
    fragment.intent.putExtra("mobi_validity", offer.validity);
    fragment.intent.putExtra("mobi_volume", offer.volume);
    fragment.intent.putExtra("mobi_charges", offer.charges);
    fragment.intent.putExtra("mobi_code", offer.code);
    fragment.intent.putExtra("mobi_title", offer.title);
    fragment.startActivity(fragment.intent);
  }

  /**
   * The ad unit id comes from the remote config key "InterstitialListingJazzData". The result
   * arrives later by callback: failure clears interstitialAd and success stores the ad. The field
   * stays null until a load succeeds.
   */
  public final void loadInterstitialAd() {
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest adRequest = new AdRequest(builder);
    // Each call starts a separate load, so when several are in flight the last callback to arrive
    // decides what the field holds.
    InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingJazzData"), adRequest, new InterstitialAdLoadCallback() {
      @Override
      public final void onAdFailedToLoad(LoadAdError error) {
        JazzOffersFragment.this.interstitialAd = null;
      }

      @Override
      public final void onAdLoaded(InterstitialAd ad) {
        JazzOffersFragment.this.interstitialAd = ad;
      }
    });
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment's view is attached by the fragment machinery, not
    // here.
    View view = inflater.inflate(R.layout.mobi_datafrag, container, false);
    this.packages = (Packages) getActivity();
    this.listView = (ListView) view.findViewById(R.id.mobi_data);
    Packages packages = this.packages;
    // Entries are fixed in code; their insertion order is the display order and thus the position
    // that openDetail later reads back.
    ArrayList<DataOffer> dataOffers = new ArrayList<>();
    dataOffers.add(new DataOffer("Super Ghanta Offer", "1 GB DATA", "20", "1-GB Data", "1 Hour", "*638#"));
    dataOffers.add(new DataOffer("Jazz PUBG Offer", "With this offer get 2.5 GB for PUBG & 0.5 GB flat ", "70",
        "2.5 GB for PUBG & 0.5 GB flat", "7 Days", "*670#"));
    dataOffers.add(new DataOffer("3 Day-Max Offer", "1 GB DATA 1000 Jazz Mins & Sms for 3 days 10 Off-net Mins", "90",
        "1 GB Internet", "3 Days", "*631#"));
    dataOffers.add(new DataOffer("Weekly Extreme", "50 GB DATA (12AM-9AM) Rs.120 (Incl. Tax)", "120",
        "50 GB DATA (12AM-9AM)", "7 days", "*117*1#"));
    dataOffers.add(new DataOffer("Weekly X",
        "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS",
        "600",
        "Weekly X Offer get 100GB (50GB Tamasha, YouTube, TikTok), 500 Other Network Min, 1000 Jazz Min & SMS ",
        "7 days", "*7737#"));
    dataOffers.add(new DataOffer("Weekly AIO", "3 GB DATA 1000 Jazz Mins 90 Other Network Mins, 1000 SMS", "320",
        "3 GB DATA, 1000 Jazz Mins, 90 Other Network Mins, 1000 SMS", "7 days", "*700#"));
    dataOffers.add(new DataOffer("Weekly Super", "10-GB Data, 1000 On-net Mins & Sms, 120 Off-net mins", "480",
        "10-GB Data, 1000 On-net Mins & Sms, 150 Off-net mins", "7 days", "*505#"));
    dataOffers.add(new DataOffer("New Weekly Super", "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "500",
        "15 GB DATA, 1000 On-net Mins & 150 Off-net Mins", "7 days", "*159#"));
    dataOffers.add(new DataOffer("Weekly Freedom", "Weekly Freedom 50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins",
        "580", "50-GB, 1000 On-net Mins & Sms, 300 Off-net Mins", "7 days", "*453#"));
    dataOffers.add(new DataOffer("Monthly Youtube & Social",
        "With this offer get 15GB (YouTube, Facebook, WhatsApp) 50 Other Network Mins 300 Jazz Mins & SMS",
        "175", "15 GB Data", "30 days", "*620#"));
    dataOffers.add(new DataOffer("Monthly Max",
        "With Monthly Max offer get 50 GB DATA, 3000 Jazz Mins & SMS, 500 Other Network Mins", "1800",
        " 50 GB Data", "30 days", "*708#"));
    dataOffers.add(new DataOffer("Monthly Premium Plus",
        "With Monthly Premium Plus offer get 25 GB DATA, 500 Other Network Mins, 3000 Jazz Mins & SMS", "600",
        " 25 GB Data", "30 days", "*2000#"));
    dataOffers.add(new DataOffer("Monthly Freedom",
        "With Monthly Freedom get 100 GB DATA, 750 All network Mins, 3000 Jazz Min & SMS", "2000",
        "100 GB internet", "30 days", " *733#"));
    dataOffers.add(new DataOffer("MONTHLY SUPER DUPER",
        "Jazz Monthly Super Duper that comes with 10 GB Data 3000 Jazz Mins 300 Other Network Mins 3000 SMS",
        "1150", "3000 Jazz/Warid On-Net Minutes, 300 off net mint, 3000 SMS and 10 GB Internet", "30 days",
        "*620#"));
    dataOffers.add(new DataOffer("MONTHLY X",
        "With Jazz Monthly X offer get 200GB (100GB Tamasha, YouTube, TikTok), 3000 Jazz Mins & SMS, 1000 Other Network Mins",
        "2100", "200GB (100GB Tamasha, YouTube, TikTok)", "30 days", "*707#"));
    // The host activity is passed as the adapter's context, which OfferAdapter casts to Activity
    // to inflate rows.
    OfferAdapter adapter = new OfferAdapter(packages, R.layout.jazz_adapter, dataOffers);
    this.listView.setAdapter(adapter);
    setupListView(this.listView);

    String nativeId = RemoteConfig.instance.getString("NativeJazzData");
    TemplateView template = (TemplateView) view.findViewById(R.id.my_template);
    ShimmerFrameLayout nativeShimmer = (ShimmerFrameLayout) view.findViewById(R.id.load_native);
    RelativeLayout nativeLayout = (RelativeLayout) view.findViewById(R.id.Laynative);
    // TextUtils.isEmpty treats null and "" alike, so a missing or blank id hides the native area
    // and requests nothing.
    if (TextUtils.isEmpty(nativeId)) {
      nativeLayout.setVisibility(View.GONE);
    } else {
      nativeLayout.setVisibility(View.VISIBLE);
      AdManager.getInstance().loadNative(getActivity(), nativeId, template, nativeShimmer, nativeLayout);
    }

    String bannerId = RemoteConfig.instance.getString("BannerJazzData");
    FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
    ShimmerFrameLayout bannerShimmer = (ShimmerFrameLayout) view.findViewById(R.id.load_banner);
    RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(R.id.layoutone);
    // With no banner id the area is hidden and AdManager is also told to hide its banner;
    // otherwise the area is shown and prepareBanner runs before loadBanner.
    if (TextUtils.isEmpty(bannerId)) {
      bannerLayout.setVisibility(View.GONE);
      AdManager.getInstance().hideBanner(getActivity());
    } else {
      bannerLayout.setVisibility(View.VISIBLE);
      AdManager.getInstance().prepareBanner(getActivity());
      AdManager.getInstance().loadBanner(getActivity(), bannerId, adContainer, bannerShimmer, bannerLayout);
    }

    Activity activity = getActivity();
    // The loader must exist before any tap, because the delayed step is posted through the handler
    // obtained for it.
    this.loader = new LoadingDialog(activity);
    // Starting a load here gives an ad a chance to be ready before the first tap.
    loadInterstitialAd();
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Every tap starts a fresh load, even if an ad is already stored.
        loadInterstitialAd();
        // Offline, the ad and the delay are skipped and the detail opens immediately.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
          // Wait before showing the interstitial, then open the detail screen
          HandlerUtils.getHandler(loader).postDelayed(new Runnable() {
            @Override
            public final void run() {
              JazzOffersFragment fragment = JazzOffersFragment.this;
              // The field is read only after the delay, so an ad whose load finishes within those
              // 3.5 seconds, including one started by this tap, can still be shown.
              InterstitialAd ad = fragment.interstitialAd;
              if (ad != null) {
                ad.show(fragment.getActivity());
                // The detail opens only when the ad is dismissed or fails to show, not right after
                // showing. Clearing the field there means the next tap depends on a new load.
                JazzOffersFragment.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public final void onAdDismissedFullScreenContent() {
                    openDetail(JazzOffersFragment.this, parent, position);
                    JazzOffersFragment.this.interstitialAd = null;
                  }

                  @Override
                  public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failure to show takes the same path as dismissal, so the detail still
                    // opens and the field is cleared.
                    onAdDismissedFullScreenContent();
                  }
                });
              } else {
                openDetail(fragment, parent, position);
              }
            }
          }, 3500L);
        } else {
          // parent and position are the values captured from this tap, so the offer opened is the
          // one that was tapped.
          openDetail(JazzOffersFragment.this, parent, position);
        }
      }
    });
    return view;
  }

  @Override
  public final void onPause() {
    super.onPause();
    this.loader.cancel();
  }
}
