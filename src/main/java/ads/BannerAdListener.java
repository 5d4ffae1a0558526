package ads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

/**
 * Stops and hides a banner's shimmer placeholder once the banner loads.
 */
public class BannerAdListener extends AdListener {
    private final ShimmerFrameLayout shimmer;

    public BannerAdListener(ShimmerFrameLayout shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public void onAdLoaded() {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
