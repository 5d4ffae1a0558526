/*
 * Drives the Packages activity under Robolectric with native graphics, so rows get real text
 * layout and sizes. Each LISTS row gives a title and colour tag to start the screen with, and what
 * that screen must then show and open. The main test starts one activity per row and taps every
 * list row while offline. It then goes online to time the 3.5 s loading wait, the interstitial
 * path, and what pausing or destroying does to a pending open. RemoteConfig.values and the shadow
 * connectivity state are static and shared, so setUp and each loop pass reset them before an
 * activity starts.
 */
package com.zalnonex.AllNetworkPackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import ads.RemoteConfig;
import common.LoadingDialog;

/** Packages as the operator screens start it: each title's list, its taps, its ads (with real text layout). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackagesTest {
    /**
     * Colour tags sent as the "for_bg_color" extra; index 1 of every LISTS row is one of these.
     */
    private static final String J = "Jazz", U = "Ufone", T = "Telenor", W = "Warid", Z = "Zong", P = "Ptcl";

    // title, colour tag, toolbar colour, list, detail screen, extra prefix, native/banner/interstitial key stem, KarachiOffers
    private static final Object[][] LISTS = {
            {"Jazz Call Offers", J, R.color.color_jazz_dark, R.id.mobi_offer, "Others__Offers.Jazz_OfferDetail", "mobi_", "JazzCall", "ListingJazzCall", null},
            {"Jazz Sms Offers", J, R.color.color_jazz_dark, R.id.mobi_sms, "Sms_Pkgs.Jazz_SmsDetail", "mobi_", "JazzSms", "ListingJazzSMS", null},
            {"Jazz Internet Offers", J, R.color.color_jazz_dark, R.id.mobi_data, "Internet_Data_Pkgs.Jazz_DataDetail", "mobi_", "JazzData", "ListingJazzData", null},
            {"Jazz Location Based Offers", J, R.color.color_jazz_dark, R.id.mobi_Call, "Call_Pkgs.Jazz_CallDetail", "mobi_", "JazzLocation", "ListingJazzLocation", null},
            {"Jazz Others Offers", J, R.color.color_jazz_dark, R.id.mobi_offer, "Others__Offers.Jazz_OfferDetail", "mobi_", "JazzCall", "ListingJazzCall", null},
            {"Ufone Call Offers", U, R.color.color_Ufone_dark, R.id.ufone_Call, "Call_Pkgs.Ufone_CallDetail", "ufone_", "UfoneCall", "ListingUfoneCall", null},
            {"Ufone Sms Offers", U, R.color.color_Ufone_dark, R.id.ufone_sms, "Sms_Pkgs.Ufone_SmsDetail", "ufone_", "UfoneSMS", "ListingUfoneSMS", null},
            {"Ufone Internet Offers", U, R.color.color_Ufone_dark, R.id.ufone_data, "Internet_Data_Pkgs.Ufone_DataDetail", "ufone_", "UfoneData", "ListingUfoneData", null},
            {"Ufone Location Based Offers", U, R.color.color_Ufone_dark, R.id.ufone_offer, "Others__Offers.Ufone_OfferDetails", "ufone_", null, null, null},
            {"Telenor Call Offers", T, R.color.color_Telenor_dark, R.id.gridViewCall, "Call_Pkgs.TelenorDetail_Activity", "tele_", "TelenorCall", "ListingTelenorCall", null},
            {"Telenor Sms Offers", T, R.color.color_Telenor_dark, R.id.gridViewS, "Sms_Pkgs.Sms_Detail_Activity", "", "TelenorSms", "ListingTelenorSms", null},
            {"Telenor Internet Offers", T, R.color.color_Telenor_dark, R.id.gridViewG, "Internet_Data_Pkgs.Data_Detail", "", "TelenorData", "ListingTelenorData", null},
            {"Telenor Others Offers", T, R.color.color_Telenor_dark, R.id.gridViewO, "Others__Offers.Offers_Detail", "", "TelenorLocation", "ListingTelenorLocation", null},
            {"Warid Call Offers", W, R.color.color_Warid_dark, R.id.warid_Call, "Call_Pkgs.Warid_CallDetail", "warid_", "WaridCall", "WaridCall", null},
            {"Warid Sms Offers", W, R.color.color_Warid_dark, R.id.warid_sms, "Sms_Pkgs.Warid_SmsDetail", "warid_", "WaridSms", "WaridSms", null},
            {"Warid Internet Offers", W, R.color.color_Warid_dark, R.id.warid_data, "Internet_Data_Pkgs.Warid_DataDetail", "warid_", "WaridData", "WaridData", null},
            {"Warid Location Based Offers", W, R.color.color_Warid_dark, R.id.warid_offer, "Others__Offers.Warid_OfferDetail", "warid_", "WaridLocation", "WaridLocation", null},
            {"Zong Call Offers", Z, R.color.color_Zong_dark, R.id.zong_Call, "Call_Pkgs.Zong_detail", "zong_", "ZongCall", "ZongCall", null},
            {"Zong Sms Offers", Z, R.color.color_Zong_dark, R.id.zong_sms, "Sms_Pkgs.Zong_SmsDetail", "zong_", "ZongSms", "ZongSms", null},
            {"Zong Internet Offers", Z, R.color.color_Zong_dark, R.id.zong_data, "Internet_Data_Pkgs.Zong_Datadetail", "zong_", "ZongData", "ZongData", null},
            {"Zong Location Based Offers", Z, R.color.color_Zong_dark, R.id.zong_offer, "Others__Offers.Zong_offerDetail", "zong_", "ZongLocation", "ZongLocation", "KarachiOffers"},
            {"Zong Others Offers", Z, R.color.color_Zong_dark, R.id.zong_offer, "Others__Offers.Zong_offerDetail", "zong_", "ZongLocation", "ZongLocation", "else"},
            {"Ptcl LandLine", P, R.color.color_Ptcl_dark, R.id.zong_data, "Ptcl_detail", "ptcl_", "PtclLandline", "ListingPtclLandLine", null},
            {"Ptcl Broadband", P, R.color.color_Ptcl_dark, R.id.zong_data, "Ptcl_detail", "ptcl_", "PtclBroadBand", "ListingPtclBroadBand", null},
            {"Ptcl EVO", P, R.color.color_Ptcl_dark, R.id.zong_data, "Ptcl_detail", "ptcl_", "PtclEVO", "ListingPtclEVO", null},
            {"Ptcl Wingle", P, R.color.color_Ptcl_dark, R.id.zong_data, "Ptcl_detail", "ptcl_", "PtclWingle", "ListingPtclWingle", null},
            {"Ptcl Charji", P, R.color.color_Ptcl_dark, R.id.zong_data, "Ptcl_detail", "ptcl_", "PtclCharji", "ListingPtclCharji", null},
    };

    @Before
    public void setUp() {
        // RemoteConfig.values is static, so keys put by one test would still show ad slots in the
        // next; adSlotsHideWithoutTheirRemoteValues relies on it being empty.
        RemoteConfig.values.clear();
        // Tests start offline unless they switch, because the loop's first taps expect the detail
        // to be open as soon as performItemClick returns.
        online(false);
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means an active, connected Wi-Fi NetworkInfo; offline means no active network at
        // all, that is null.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static ActivityController<Packages> start(String title, String color) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Packages.class)
                .putExtra("title", title).putExtra("for_bg_color", color);
        // setup() runs create, start, post-create, resume and visible; the idle after it then runs
        // work posted to the main looper, such as the stub AdLoader's delivery, before any
        // assertion.
        ActivityController<Packages> c = Robolectric.buildActivity(Packages.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static void idle(long ms) {
        // Posted work runs only when this advances the main looper's clock by ms, running every
        // task due by then; idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls row i into view as a user would, and checks it is on screen. */
    private static View shown(AbsListView list, int i) {
        list.setSelection(i);
        idle(0);
        // Child views exist only for visible positions, so the index is offset by the first
        // visible one: with positions 3 to 7 visible, row 5 is child 2.
        View row = list.getChildAt(i - list.getFirstVisiblePosition());
        // With immediate true, parents such as an enclosing scroll view move at once so the whole
        // row rectangle comes on screen.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle(0);
        Rect r = new Rect();
        // A partly clipped row fails: the visible rectangle must exist and be exactly as tall as
        // the row.
        assertTrue(list.getId() + " row " + i + " on screen", row.getGlobalVisibleRect(r) && r.height() == row.getHeight());
        return row;
    }

    /** The next started activity is the row's detail screen with the row's six extras. */
    private static void assertOpened(Packages a, Object[] l, View row) {
        // Removes the oldest intent recorded since the last call, or gives null when the tap
        // started nothing.
        Intent in = shadowOf(a).getNextStartedActivity();
        // p prefixes every extra name: "mobi_" reads mobi_title, mobi_charges and so on, while the
        // Telenor SMS, Internet and Others rows use an empty prefix and read plain title.
        String title = (String) l[0], p = (String) l[5];
        assertNotNull(title, in);
        // For the Jazz Sms row this must be
        // com.zalnonex.AllNetworkPackages.Sms_Pkgs.Jazz_SmsDetail.
        assertEquals(title, "com.zalnonex.AllNetworkPackages." + l[4], in.getComponent().getClassName());
        assertEquals(title, text(row, R.id.pkg_title), in.getStringExtra(p + "title"));
        // The shown price wraps the charges extra: charges "150" must appear in the row as "Rs.
        // 150/-".
        assertEquals(title, text(row, R.id.price), "Rs. " + in.getStringExtra(p + "charges") + "/-");
        assertEquals(title, text(row, R.id.volume), in.getStringExtra(p + "volume"));
        // Detail, validity and code are not shown in the row, so only their presence is checked.
        for (String k : new String[]{"detail", "validity", "code"}) assertNotNull(title + k, in.getStringExtra(p + k));
        // Most rows expect no KarachiOffers extra (null); the two Zong rows on zong_offer expect
        // "KarachiOffers" and "else".
        assertEquals(title, l[8], in.getStringExtra("KarachiOffers"));
        // A second intent here would mean one tap opened the detail twice.
        assertNull(title, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void everyListShowsItsRowsAndAdsOpensItsDetailOfflineOrAfterTheWaitAndCancelsItsDialogOnLeaving() {
        for (Object[] l : LISTS) {
            String title = (String) l[0], stem = (String) l[6];
            // Cleared for each row, so the previous list's ad keys cannot leak into this one.
            RemoteConfig.values.clear();
            if (stem != null) {
                // Keys follow the stem and listing columns: for the Jazz Sms row they are
                // NativeJazzSms, BannerJazzSms and InterstitialListingJazzSMS.
                RemoteConfig.values.put("Native" + stem, "native-unit");
                RemoteConfig.values.put("Banner" + stem, "banner-unit");
                RemoteConfig.values.put("Interstitial" + l[7], "interstitial-unit");
            }
            online(false);
            ActivityController<Packages> c = start(title, (String) l[1]);
            Packages a = c.get();
            assertEquals(title, a.topTitle.getText().toString());
            // The toolbar background must be a ColorDrawable; any other drawable makes the cast
            // throw and the test fail.
            assertEquals(title, a.getResources().getColor((Integer) l[2]), ((ColorDrawable) a.toolbar.getBackground()).getColor());
            AbsListView list = a.findViewById((Integer) l[3]);
            int n = list.getAdapter().getCount();
            assertTrue(title, n > 0);
            // the Zong location offers (no height set by their code) scroll inside their own list
            if (!"KarachiOffers".equals(l[8])) assertEquals(title + ": every row laid out", n, list.getChildCount());
            for (int i = 0; i < n; i++) {
                View row = shown(list, i);
                assertTrue(title, text(row, R.id.price).matches("Rs\\. .+/-"));
                // Position and id are both i; offline, the detail must already be started when
                // this returns.
                list.performItemClick(row, i, i);
                assertOpened(a, l, row);
            }
            // The Ufone location row has no ad keys, so its ad and delayed-open checks are
            // skipped.
            if (stem == null) continue;
            // both ad slots show their loaded ads (shimmers gone) under the list's own keys
            for (int id : new int[]{R.id.Laynative, R.id.layoutone}) assertEquals(title, View.VISIBLE, a.findViewById(id).getVisibility());
            // The native slot fills because the stub AdLoader hands over a NativeAd for any
            // non-empty unit id, in a main-looper task that start() has already idled.
            for (int id : new int[]{R.id.load_native, R.id.load_banner}) assertEquals(title, View.GONE, a.findViewById(id).getVisibility());

            // online with an interstitial loaded: dialog, 3.5 s, the ad, then the detail once it is dismissed
            online(true);
            list.performItemClick(shown(list, 0), 0, 0);
            // ShadowDialog records each dialog shown; the latest is the one this tap opened.
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(title, d instanceof LoadingDialog && d.isShowing());
            // 1 ms short of 3.5 s, so the delayed step must not have run yet.
            idle(3499);
            assertNull(title, shadowOf(a).getNextStartedActivity());
            // Runs only the next queued task, the one due at 3.5 s, moving the clock to it.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertNull(title + ": the ad shows first", shadowOf(a).getNextStartedActivity());
            // Runs any tasks now due; after them the detail for row 0 must be open.
            idle(0);
            assertOpened(a, l, shown(list, 0));

            // online with no interstitial: the detail opens when the 3.5 s are up, once, for the latest of two taps
            RemoteConfig.values.remove("Interstitial" + l[7]);
            // Two taps within one wait: row 0, then the last row; with n equal to 1 both are row
            // 0.
            list.performItemClick(shown(list, 0), 0, 0);
            list.performItemClick(shown(list, n - 1), n - 1, n - 1);
            idle(3499);
            assertNull(title, shadowOf(a).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).runOneTask();
            // Only the last row's detail opens, and the final null check in assertOpened shows the
            // first tap's open was dropped.
            assertOpened(a, l, shown(list, n - 1));

            // leaving the list while it waits cancels the loading dialog
            list.performItemClick(shown(list, 0), 0, 0);
            assertTrue(title, ShadowDialog.getLatestDialog().isShowing());
            // Pausing must dismiss the dialog but leave the pending open in place.
            c.pause();
            assertFalse(title, ShadowDialog.getLatestDialog().isShowing());
            idle(3500);
            // Drained unchecked so this intent cannot be taken for the next tap's.
            shadowOf(a).getNextStartedActivity(); // the pending wait still opens the detail afterwards

            // closing the list while it waits drops the pending open
            c.resume();
            list.performItemClick(shown(list, 0), 0, 0);
            // Full teardown before the wait ends; the 3.5 s step must then start nothing.
            c.pause().stop().destroy();
            idle(3500);
            assertNull(title, shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void adSlotsHideWithoutTheirRemoteValues() {
        // setUp left RemoteConfig.values empty, so neither ad slot has a unit id to load.
        Packages a = start("Telenor Internet Offers", T).get();
        assertEquals(View.GONE, a.findViewById(R.id.layoutone).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.Laynative).getVisibility());
    }

    @Test
    public void backFinishesAndAnUnknownTitleLeavesTheFrameEmpty() {
        // No LISTS row uses this title (Telenor's fourth list is "Telenor Others Offers"), so
        // nothing is added to frame_layout_id.
        Packages a = start("Telenor Location Based Offers", T).get();
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.frame_layout_id)).getChildCount());
        a.findViewById(R.id.back_id).performClick();
        assertTrue(a.isFinishing());
    }
}
