/*
 * Checks MainActivity's operator logos, navigation drawer, exit dialog and ad slots, and also
 * holds the static helpers OperatorScreensTest imports. Screens route taps through LoadAdsActivity
 * only when the device is online and the last interstitial is more than 10 seconds old. The tests
 * fake that by writing AdTimer.lastInterstitialTime and switching the shadow network with online.
 * RemoteConfig.values and the timer are static, so reset must run before each test in either
 * class, and setUp then builds a fresh MainActivity with the main-button interstitial key set.
 */
package com.zalnonex.AllNetworkPackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import ads.RemoteConfig;
import util.AdTimer;

/** Job 1: the launcher screen's logos, drawer, exit and ad slots. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * LOGOS[i] must open SCREENS[i], so both arrays keep the same order and length.
     */
    static final int[] LOGOS = {R.id.ufone, R.id.mobilink, R.id.zong, R.id.telenor, R.id.warid, R.id.ptcl};
    static final Class<?>[] SCREENS = {Ufone_Packages.class, Jazz_Packages.class, Zong_Packages.class,
            Telenor_Packages.class, Warid_Packages.class, Ptcl_Packages.class};
    /**
     * The activity and its drawer views are rebuilt for every test by setUp.
     */
    MainActivity main;
    DrawerLayout drawer;
    NavigationView nav;

    /** Fresh ad settings and timer, online. */
    public static void reset() {
        RemoteConfig.values.clear();
        // A timer of zero puts the last ad far in the past, so the next ad is due.
        AdTimer.lastInterstitialTime = 0;
        online(true);
    }

    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo marks the device online and a null active network marks it
        // offline; the screens read this through ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void idle() {
        // Advancing the main looper by a second also runs delayed tasks due in that span, not only
        // tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's slide to its end, as the frames drawn meanwhile would. */
    static void settle(DrawerLayout d) {
        idle();
        // computeScroll sits between two idles so callbacks posted both before and after the
        // scroll step get run.
        d.computeScroll();
        idle();
    }

    public static Intent next(Activity a) {
        // Pops the next intent the activity started and returns null when none is left, which
        // tests use to prove nothing opened.
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static AlertDialog dialog() {
        // The exit and card dialogs are androidx AlertDialogs, so the latest shown dialog is cast
        // to that type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Before
    public void setUp() {
        reset();
        // The key is in place before the activity is built, whether the screen reads it at
        // creation or on a tap.
        RemoteConfig.values.put("InterstitialMainBtns", "main-btns");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.main_drawer_layout);
        nav = main.findViewById(R.id.main_nav_view);
    }

    @Test
    public void logosOpenOperatorScreensThroughTheAdOnlyWhenOnlineAndDue() {
        for (int i = 0; i < LOGOS.length; i++) {
            // Setting the timer 10.5 seconds back makes an ad due under the 10-second spacing, so
            // the tap must go through LoadAdsActivity.
            AdTimer.lastInterstitialTime = System.currentTimeMillis() - 10_500;
            main.findViewById(LOGOS[i]).performClick();
            Intent viaAd = next(main);
            assertEquals(LoadAdsActivity.class.getName(), viaAd.getComponent().getClassName());
            // LoadAdsActivity gets the real target by class name under "nextclassname" and the ad
            // unit under "interstitialid".
            assertEquals(SCREENS[i].getName(), viaAd.getStringExtra("nextclassname"));
            assertEquals("main-btns", viaAd.getStringExtra("interstitialid"));
            main.findViewById(LOGOS[i]).performClick(); // within 10 s of that ad
            assertEquals(SCREENS[i].getName(), target(main));
        }
        // Offline with a due timer, the tap must go straight to the screen and leave the timer at
        // zero, so no ad is counted.
        online(false);
        AdTimer.lastInterstitialTime = 0;
        main.findViewById(R.id.zong).performClick();
        assertEquals(Zong_Packages.class.getName(), target(main));
        assertEquals(0, AdTimer.lastInterstitialTime);
    }

    @Test
    public void drawerLinksOpenAndCloseTheDrawer() {
        String store = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        // Each pair is a menu id and the URI it must open; a null URI marks the share item, which
        // opens a chooser instead.
        Object[][] items = {{R.id.nav_rate, store}, {R.id.nav_more_apps, "https://play.google.com/store/apps/developer?id=Harbor+Labs"},
                {R.id.nav_privacy, "https://nimbusstudio.example/2024/01/all-network-packages.html"}, {R.id.nav_share, null}};
        for (Object[] item : items) {
            drawer.openDrawer(GravityCompat.START);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // Each pick must close the drawer and start exactly the matching intent.
            nav.getMenu().performIdentifierAction((int) item[0], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent opened = next(main);
            if (item[1] != null) {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(item[1], opened.getDataString());
            } else {
                assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
                Intent share = opened.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));
            }
        }
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksToExitAndYesFinishesTheApp() {
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // A null latest dialog shows that the first back press only closed the drawer and asked
        // nothing.
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        AlertDialog ask = dialog();
        assertTrue(ask.isShowing());
        // Tapping the negative answer dismisses the dialog and keeps the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        // The drawer's exit item brings up the same kind of dialog, and its positive answer
        // finishes the activity.
        nav.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adSlotsFollowTheirRemoteKeys() {
        // setUp put no native or banner key, so both slots start hidden.
        assertEquals(View.GONE, main.findViewById(R.id.Laynative).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layoutone).getVisibility());

        RemoteConfig.values.put("NativeMainScreen", "native-main");
        RemoteConfig.values.put("BannerMainScreenCollapse", "banner-main");
        MainActivity withAds = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the ad loads finish so the slots show the loaded ads rather than
        // placeholders.
        idle();
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.Laynative).getVisibility());
        assertEquals(View.GONE, withAds.findViewById(R.id.load_native).getVisibility());
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.layoutone).getVisibility());
        FrameLayout banner = withAds.findViewById(R.id.ad_view_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, withAds.findViewById(R.id.load_banner).getVisibility());

        online(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline, the banner slot stays hidden even though its key is still set.
        assertEquals(View.GONE, offline.findViewById(R.id.layoutone).getVisibility());
    }
}
