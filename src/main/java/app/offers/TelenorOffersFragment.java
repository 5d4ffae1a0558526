/*
 * Shows a fixed list of Telenor offers, with optional native and banner ads and an interstitial
 * before an offer opens. onCreateView builds the list, loads ads whose unit keys come from
 * RemoteConfig, creates the loading dialog, starts the first interstitial load and attaches
 * TelenorItemClickListener. The listener, TelenorAdRunnable and TelenorAdCallback reach back
 * through the public fields interstitialAd and loadingDialog. All of them end in the static
 * openDetail, which turns the clicked Offer into extras for Offers_Detail.
 */
package app.offers;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.zalnonex.AllNetworkPackages.Others__Offers.Offers_Detail;
import com.zalnonex.AllNetworkPackages.Packages;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import ads.AdManager;
import ads.RemoteConfig;
import common.BaseFragment;
import common.LoadingDialog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class TelenorOffersFragment extends BaseFragment {
    public ListView listView;
    public Packages packages;
    /**
     * Overwritten by each openDetail call, so it holds only the last detail intent.
     */
    public Intent intent;
    /**
     * Created in onCreateView, handed to HandlerUtils for the tap delay and cancelled in onPause.
     */
    public LoadingDialog loadingDialog;
    /**
     * Null until a load succeeds. The load callback sets it and clears it on failure,
     * TelenorAdCallback clears it after dismissal, and TelenorAdRunnable reads it to choose
     * between the ad and a direct open.
     */
    public InterstitialAd interstitialAd;

    // Loads the interstitial that is shown before an offer is opened.
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The ad unit id comes from RemoteConfig. Every load writes the same field, so whichever
        // load finishes last decides what the next delayed runnable sees.
        InterstitialAd.load(getActivity(), RemoteConfig.instance.getString("InterstitialListingTelenorLocation"), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError error) {
                // Clearing on failure makes the pending runnable open the offer without an ad.
                interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_tel, container, false);
        // The host activity must be a Packages or this cast throws; it is also the context for the
        // adapter and the detail intent.
        packages = (Packages) getActivity();
        listView = (ListView) view.findViewById(R.id.gridViewO);

        // List order is the position later passed to openDetail, so position 0 is the Afghanistan
        // offer.
        ArrayList<Offer> arrayList = new ArrayList<>();
        arrayList.add(new Offer("Afghanistan Offer", "Whether it’s an International business call or a leisure talk, no one can beat the affordability that Telenor offers. That too without any subscription or hidden charges.", "Rs.14.724 /20 Sec", "Null", " Unlimited", "Dial:111 before the number"));
        arrayList.add(new Offer("USA, Canada and UK Offer", "Now call any landline or mobile number in USA / Canada, and landline number in UK for the most affordable rates ever. No subscription required.", "4.99/15 Min", "Null", "Unlimited", "Dial:999 before the number"));
        arrayList.add(new Offer("UAE Offer", "Whether it’s an International business call or a leisure talk, no one can beat the affordability that Telenor offers. That too without any subscription or hidden charges. ", "15.33/20 Sec", "Null", " Unlimited", "Dial:111 before the number"));
        arrayList.add(new Offer("International Discount Offer-KSA", "Call your loved ones in Saudi Arabia and get 10 free Telenor Bonus minutes with every call ", "15.33 /20 Sec", "On net: 10 Telenor minutes on every call", "Unlimited", "*345*6#"));
        arrayList.add(new Offer("International Discount Offer-KSA", "All,TalkShawk & Postpaid customers are eligible for this offer. Dial 111 before the number", "2.50+Tax", "10 Telenor minutes on every call", "Unlimited", "*345*6##"));

        PackageRowAdapter listViewAdapter = new PackageRowAdapter(packages, R.layout.telenor_adapter, arrayList);
        listView.setAdapter(listViewAdapter);

        setupListView(listView);

        //Native ADS Load
        String key = RemoteConfig.instance.getString("NativeTelenorLocation");

        TemplateView template = view.findViewById(R.id.my_template);
        ShimmerFrameLayout nShimmerContainerNative = view.findViewById(R.id.load_native);
        RelativeLayout nLayoutone = view.findViewById(R.id.Laynative);
        // An empty RemoteConfig key hides the native ad area instead of loading an ad.
        if (TextUtils.isEmpty(key)) {
            nLayoutone.setVisibility(View.GONE);
        } else {
            nLayoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(getActivity(), key, template, nShimmerContainerNative, nLayoutone);
        }

        //Banner ADS Load
        String key2 = RemoteConfig.instance.getString("BannerTelenorLocation");

        FrameLayout adViewContainer = view.findViewById(R.id.ad_view_container);
        ShimmerFrameLayout mShimmerContainer = view.findViewById(R.id.load_banner);
        RelativeLayout relativeLayout = view.findViewById(R.id.layoutone);
        // With no banner key the area is hidden and AdManager hides its banner; otherwise the
        // banner is prepared before it is loaded.
        if (TextUtils.isEmpty(key2)) {
            relativeLayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(getActivity());
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(getActivity());
            AdManager.getInstance().loadBanner(getActivity(), key2, adViewContainer, mShimmerContainer, relativeLayout);
        }

        Activity activity = getActivity();
        // Must be set before the click listener is attached, because every online tap passes it to
        // HandlerUtils.
        loadingDialog = new LoadingDialog(activity);

        //Interstitial Offers
        loadInterstitial();

        // Taps go through TelenorItemClickListener, which may delay the open to show an
        // interstitial.
        listView.setOnItemClickListener(new TelenorItemClickListener(this));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onCreateView having created the dialog.
        loadingDialog.cancel();
    }

    /**
     * Used by the offline, no-ad and post-ad paths. It reads the Offer at the given position from
     * the parent's adapter, copies its six fields into f.intent, and starts Offers_Detail with the
     * packages activity as context.
     */
    public static void openDetail(TelenorOffersFragment f, AdapterView<?> parent, int position) {
        Offer itemValue = (Offer) parent.getItemAtPosition(position);
        f.intent = new Intent(f.packages, Offers_Detail.class);

        String title = itemValue.getDetail();
        // The local names such as title and price do not match the getters they hold; the extra
        // keys, which equal the getter names, identify each value.
        f.intent.putExtra("detail", title);
        String price = itemValue.getValidity();
        f.intent.putExtra("validity", price);
        String offers = itemValue.getVolume();
        f.intent.putExtra("volume", offers);
        String dial = itemValue.getCharges();
        f.intent.putExtra("charges", dial);
        String subs = itemValue.getCode();
        f.intent.putExtra("code", subs);
        String days = itemValue.getTitle();
        f.intent.putExtra("title", days);

        f.startActivity(f.intent);
    }
}
