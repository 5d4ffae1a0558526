/*
 * Table-driven checks of the five operator screens and Ptcl_Packages, reusing MainScreenTest's
 * static helpers for network state, started intents and dialogs. Each OPERATORS row carries the
 * screen class, its navigation view id, its interstitial key, its colour extra, the four offer
 * titles, the find-my-number URI, the five drawer URIs and the card recharge prefix.
 * assertOffersOpenPackages checks the ad-or-direct routing to Packages and assertOpens checks dial
 * and SMS intents. start drops the intents started while a screen starts up, so next returns only
 * what the test's own taps opened.
 */
package com.zalnonex.AllNetworkPackages;

import static com.zalnonex.AllNetworkPackages.MainScreenTest.dialog;
import static com.zalnonex.AllNetworkPackages.MainScreenTest.idle;
import static com.zalnonex.AllNetworkPackages.MainScreenTest.next;
import static com.zalnonex.AllNetworkPackages.MainScreenTest.online;
import static com.zalnonex.AllNetworkPackages.MainScreenTest.target;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.google.android.material.navigation.NavigationView;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ads.RemoteConfig;
import util.AdTimer;

/** Job 2: the five operator screens and Ptcl_Packages, table-driven. */
@RunWith(RobolectricTestRunner.class)
public class OperatorScreensTest {
    /**
     * Button order matches the order of the titles array, and DRAWER_CODES order matches each
     * row's drawer URI array.
     */
    static final int[] OFFER_BUTTONS = {R.id.btn_call_offers_id, R.id.btn_sms_offers_id, R.id.btn_internet_offers_id, R.id.btn_locationBased_offers_id};
    static final int[] DRAWER_CODES = {R.id.nav_balance, R.id.nav_getadvance, R.id.nav_sms, R.id.nav_mintues, R.id.nav_internet};
    static final int[] PTCL_BUTTONS = {R.id.btn_Landline_id, R.id.btn_Broadband_id, R.id.btn_EVO_id, R.id.btn_Wingle_id, R.id.btn_Charji_id};

    // screen, nav view, interstitial key, for_bg_color, offer titles (call, sms, internet, location button),
    // find-my-number target, drawer targets (balance, advance, sms, minutes, internet), card prefix
    static final Object[][] OPERATORS = {
            {Jazz_Packages.class, R.id.mobi_nav_view, "InterstitialJazzFirst", "Jazz",
                    titles("Jazz", "Location Based"), "tel:*99#", new String[]{"tel:*111#", "tel:*112#", "tel:*101*2#", "tel:*222#", "tel:*114*1*2#"}, "*123*"},
            {Ufone_Packages.class, R.id.ufone_nav_view, "UfoneInterstitialFirst", "Ufone",
                    titles("Ufone", "Location Based"), "tel:*780*3#", new String[]{"tel:*124#", "tel:*456#", "tel:*336*2*4#", "tel:*706#", "tel:*706#"}, "*123*"},
            // Telenor's location button is also found as othersOffersButton, whose listener (set last) wins;
            // Packages knows "Telenor Others Offers" and no Telenor location title.
            {Telenor_Packages.class, R.id.nav_view, "TelenorInterstitialFirst", "Telenor",
                    titles("Telenor", "Others"), "smsto:7421", new String[]{"tel:*444#", "tel:*0#", "tel:*111#", "tel:*222#", "tel:*999#"}, "*555*"},
            {Zong_Packages.class, R.id.zong_nav_view, "InterstitialZongFirst", "Zong",
                    titles("Zong", "Location Based"), "tel:*8#", new String[]{"tel:*222#", "smsto:911", "tel:*102*3#", "smsto:102", "tel:*102#"}, "*101*"},
            {Warid_Packages.class, R.id.warid_nav_view, "WaridInterstitialFirst", "Warid",
                    titles("Warid", "Location Based"), "tel:*321*8*1*3#", new String[]{"tel:*100#", "tel:*112#", "tel:*200*2#", "tel:*200#", "tel:*117*77*2#"}, "*161*"},
    };

    static String[] titles(String op, String fourth) {
        // For example titles("Telenor", "Others") gives "Telenor Call Offers", "Telenor Sms
        // Offers", "Telenor Internet Offers" and "Telenor Others Offers".
        return new String[]{op + " Call Offers", op + " Sms Offers", op + " Internet Offers", op + " " + fourth + " Offers"};
    }

    @Before
    public void setUp() {
        // Restores an empty ad config, a due timer and an online network before every test.
        MainScreenTest.reset();
    }

    static Activity start(Object screen) {
        Class<? extends Activity> c = (Class<? extends Activity>) screen;
        // An explicit intent for the class is passed, as the screen would receive from its
        // launcher.
        Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
        shadowOf(a).clearNextStartedActivities(); // the CALL_PHONE request, checked on its own below
        return a;
    }

    static NavigationView nav(Object[] op, Activity a) {
        // Each operator screen has its own navigation view id, taken from the second column.
        return a.findViewById((int) op[1]);
    }

    /** Dial intents carry the code with '#' as %23; SMS drafts go out as SENDTO. */
    static void assertOpens(String expected, Intent opened) {
        // "tel:*111#" must open ACTION_DIAL with data "tel:*111%23", while "smsto:7421" must open
        // ACTION_SENDTO with its data unchanged.
        boolean sms = expected.startsWith("smsto:");
        assertEquals(sms ? Intent.ACTION_SENDTO : Intent.ACTION_DIAL, opened.getAction());
        assertEquals(expected.replace("#", "%23"), opened.getDataString());
    }

    /** Online and due: through LoadAdsActivity; a second tap inside 10 s: Packages directly. */
    static void assertOffersOpenPackages(Activity a, int[] buttons, String[] titles, String key, String colour) {
        // The key's value is the key plus "-id", e.g. "InterstitialJazzFirst-id", so the test can
        // tell which key the screen read.
        RemoteConfig.values.put(key, key + "-id");
        for (int i = 0; i < buttons.length; i++) {
            AdTimer.lastInterstitialTime = System.currentTimeMillis() - 10_500;
            a.findViewById(buttons[i]).performClick();
            Intent viaAd = next(a);
            assertEquals(LoadAdsActivity.class.getName(), viaAd.getComponent().getClassName());
            assertEquals(Packages.class.getName(), viaAd.getStringExtra("nextclassname"));
            assertEquals(key + "-id", viaAd.getStringExtra("interstitialid"));
            // The title and colour extras must reach LoadAdsActivity as well as the direct intent,
            // so both routes carry them to Packages.
            assertEquals(titles[i], viaAd.getStringExtra("title"));
            assertEquals(colour, viaAd.getStringExtra("for_bg_color"));
            // This second tap comes within 10 seconds of the ad just shown, so it must open
            // Packages directly.
            a.findViewById(buttons[i]).performClick();
            Intent direct = next(a);
            assertEquals(Packages.class.getName(), direct.getComponent().getClassName());
            assertEquals(titles[i], direct.getStringExtra("title"));
            assertEquals(colour, direct.getStringExtra("for_bg_color"));
        }
        online(false);
        AdTimer.lastInterstitialTime = 0;
        // Offline with a due timer, the first button must open Packages directly and leave the
        // timer at zero.
        a.findViewById(buttons[0]).performClick();
        assertEquals(Packages.class.getName(), target(a));
        assertEquals(0, AdTimer.lastInterstitialTime);
        // Going back online keeps the next row from starting offline.
        online(true);
    }

    @Test
    public void offerButtonsOpenPackagesWithTitleAndOperator() {
        for (Object[] op : OPERATORS) {
            // Columns 4, 2 and 3 hold the titles, the interstitial key and the colour extra.
            assertOffersOpenPackages(start(op[0]), OFFER_BUTTONS, (String[]) op[4], (String) op[2], (String) op[3]);
        }
        // Ptcl_Packages has five buttons and no offer titles row, so its button ids, titles, key
        // and colour are passed directly.
        assertOffersOpenPackages(start(Ptcl_Packages.class), PTCL_BUTTONS,
                new String[]{"Ptcl LandLine", "Ptcl Broadband", "Ptcl EVO", "Ptcl Wingle", "Ptcl Charji"}, "PtclInterstitialFirst", "Ptcl");
    }

    @Test
    public void findMyNumberAndDrawerItemsDialTheirCodesOrOpenSmsDrafts() {
        for (Object[] op : OPERATORS) {
            Activity a = start(op[0]);
            a.findViewById(R.id.btn_FindMyNumber_id).performClick();
            assertOpens((String) op[5], next(a));
            // Only Telenor's find-my-number opens an SMS draft, and it also shows this toast.
            if (op[0] == Telenor_Packages.class) assertEquals("Press Send Button", ShadowToast.getTextOfLatestToast());
            String[] codes = (String[]) op[6];
            for (int i = 0; i < codes.length; i++) {
                // The i-th drawer item must open the i-th URI of the row.
                nav(op, a).getMenu().performIdentifierAction(DRAWER_CODES[i], 0);
                assertOpens(codes[i], next(a));
            }
            nav(op, a).getMenu().performIdentifierAction(R.id.nav_rate, 0);
            assertEquals("http://play.google.com/store/apps/details?id=" + a.getPackageName(), next(a).getDataString());
            nav(op, a).getMenu().performIdentifierAction(R.id.nav_share, 0);
            assertEquals(Intent.ACTION_CHOOSER, next(a).getAction());
            nav(op, a).getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
            // The more-apps item opens a store search URI rather than a web link.
            assertTrue(next(a).getDataString().startsWith("market://search?q=pub:"));
        }
    }

    @Test
    public void cardRechargeDialogDialsTheEnteredCodeWithoutCallPermissionAndCancels() {
        for (Object[] op : OPERATORS) {
            Activity a = start(op[0]);
            nav(op, a).getMenu().performIdentifierAction(R.id.nav_card, 0);
            // The dialog is fetched again after each menu tap because each tap shows a new one.
            AlertDialog card = dialog();
            assertEquals("Card Recharge", ((TextView) card.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            card.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(card.isShowing());
            // Cancelling must start nothing.
            assertNull(next(a));

            nav(op, a).getMenu().performIdentifierAction(R.id.nav_card, 0);
            ((EditText) dialog().findViewById(R.id.edittext)).setText("12345678901234");
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The dialed URI is the row's prefix, the entered digits and '#'; for Jazz that is
            // "tel:*123*12345678901234%23".
            assertOpens("tel:" + op[7] + "12345678901234#", next(a)); // the dialer needs no CALL_PHONE
            nav(op, a).getMenu().performIdentifierAction(R.id.nav_card, 0);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // no code entered
            idle();
            assertNull(next(a));
            // An empty entry starts nothing and only shows this toast.
            assertEquals("Enter 14-digit code", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void callPhoneIsRequestedOnStartAndTheAnswerToasted() {
        Object[] screens = {Jazz_Packages.class, Ufone_Packages.class, Telenor_Packages.class, Zong_Packages.class, Warid_Packages.class, Ptcl_Packages.class};
        for (Object screen : screens) {
            Activity a = start(screen);
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
            // A result with empty arrays is sent first, so the screen is shown an interrupted
            // request before the real answers.
            a.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]); // an interrupted request
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
            // start clears started intents but not permission requests, so a fresh screen built
            // after the grant must have made no request at all.
            assertNull(shadowOf(start(screen)).getLastRequestedPermission()); // granted: not asked again
            // Denying again makes the next screen in the loop ask for the permission as well.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        }
    }

    @Test
    public void backLeavesTheOperatorScreensAndPtclGoesToMainActivity() {
        for (Object[] op : OPERATORS) {
            Activity a = start(op[0]);
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
        Activity ptcl = start(Ptcl_Packages.class);
        ptcl.onBackPressed();
        // Ptcl_Packages answers back, and its bookmarkBack view, by starting MainActivity, while
        // the operator screens only finish.
        assertEquals(MainActivity.class.getName(), target(ptcl));
        ptcl.findViewById(R.id.bookmarkBack).performClick();
        assertEquals(MainActivity.class.getName(), target(ptcl));
    }
}
