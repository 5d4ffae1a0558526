package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the native and banner ads of the screens' ad slots.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    /** The screens whose banner is on, each with the banner loaded for it (null until one is). */
    private final Map<Activity, AdView> banners = new WeakHashMap<>();

    public static AdManager getInstance() {
        return instance;
    }

    /** Native ad: when loaded the template shows it and the shimmer stops and hides; on failure the layout hides. */
    public void loadNative(Activity activity, String adUnitId, TemplateView template, ShimmerFrameLayout shimmer, RelativeLayout layout) {
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    template.setNativeAd(nativeAd);
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        layout.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Turns the screen's banner on; call before loadBanner. */
    public void prepareBanner(Activity activity) {
        banners.put(activity, null);
    }

    /** Turns the screen's banner off and destroys the banner held for it. */
    public void hideBanner(Activity activity) {
        AdView adView = banners.remove(activity);
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Puts a banner with the unit id, sized by getAdSize, into the container and loads it: when
     * loaded the shimmer stops and hides; on failure the row hides. Does nothing while the screen's
     * banner is off.
     */
    public void loadBanner(Activity activity, String adUnitId, FrameLayout container, ShimmerFrameLayout shimmer, RelativeLayout row) {
        if (!banners.containsKey(activity)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(getAdSize(activity, container));
        container.removeAllViews();
        container.addView(adView);
        banners.put(activity, adView);
        adView.setAdListener(new BannerAdListener(shimmer) {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                row.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A standard-height banner as wide as the container (the screen when the container is not laid out yet), in dp. */
    public static AdSize getAdSize(Activity activity, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth();
        if (widthPixels == 0) {
            widthPixels = metrics.widthPixels;
        }
        return new AdSize((int) (widthPixels / metrics.density), 50);
    }
}
