/*
 * Drives the AdManager returned by getInstance against the ad_slot layout inside a Robolectric
 * activity. The first test loads a native ad with an empty unit id and a banner with a null one
 * and expects both rows hidden. The second checks that a later loadBanner after hideBanner leaves
 * the container's one banner in place. Each test idles the main looper so the queued ad callbacks
 * run before the visibility checks.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad slot rules the screens can't reach: a failed load, and a banner turned off after it was put up. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(R.layout.ad_slot);
    }

    /**
     * Generic, so a call site can assign the result to a FrameLayout or pass it as whatever view
     * type the argument needs, with no cast.
     */
    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    @Test
    public void failedLoadsHideTheirRow() {
        AdManager.getInstance().loadNative(a, "", v(R.id.my_template), v(R.id.load_native), v(R.id.Laynative));
        AdManager.getInstance().prepareBanner(a);
        AdManager.getInstance().loadBanner(a, null, v(R.id.ad_view_container), v(R.id.load_banner), v(R.id.layoutone));
        // Without this, the assertions would run before any load callback posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, v(R.id.Laynative).getVisibility());
        assertEquals(View.GONE, v(R.id.layoutone).getVisibility());
    }

    @Test
    public void hideBannerDestroysTheHeldBannerAndTurnsItOff() {
        FrameLayout container = v(R.id.ad_view_container);
        AdManager.getInstance().prepareBanner(a);
        AdManager.getInstance().loadBanner(a, "unit", container, v(R.id.load_banner), v(R.id.layoutone));
        // The banner that loadBanner put into the container, kept so it can be compared after the
        // second load.
        View banner = container.getChildAt(0);
        AdManager.getInstance().hideBanner(a);
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed banner reports no load, so its placeholder stays; a later load is refused.
        assertEquals(View.VISIBLE, v(R.id.load_banner).getVisibility());
        AdManager.getInstance().loadBanner(a, "unit", container, v(R.id.load_banner), v(R.id.layoutone));
        // Same object and still one child: the second load neither replaced nor added a banner.
        assertSame(banner, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
    }
}
