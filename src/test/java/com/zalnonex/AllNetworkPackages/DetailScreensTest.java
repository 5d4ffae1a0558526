/*
 * Drives each detail activity listed in SCREENS through Robolectric. Each row gives the activity
 * class, the prefix its list puts before every extra key, the prefix of the TextView ids that show
 * those extras, the activate button id, the back view id and the suffix of its remote ad keys.
 * start builds the launch intent from FIELDS and value, creates the activity and drains the main
 * looper; view resolves ids by resource name, so rows can hold plain strings. RemoteConfig.values
 * is static and shared between tests, so setUp empties it first.
 */
package com.zalnonex.AllNetworkPackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.google.android.gms.ads.AdView;
import com.zalnonex.AllNetworkPackages.Call_Pkgs.*;
import com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs.*;
import com.zalnonex.AllNetworkPackages.Others__Offers.*;
import com.zalnonex.AllNetworkPackages.Sms_Pkgs.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.RemoteConfig;

/** Every detail screen, started with the extras its list sends. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Each name is appended to both the extras prefix and the view prefix, so for the Jazz call
     * row "title" is sent as extra "mobi_title" and read back from view "mobi_call_title".
     */
    private static final String[] FIELDS = {"title", "detail", "validity", "volume", "charges", "code"};
    /** screen, extras prefix its list sends, field view prefix, activate button, back view, ad key suffix. */
    private static final Object[][] SCREENS = {
            {Jazz_CallDetail.class, "mobi_", "mobi_call_", "mobi_bt_activate", "Back8", "JazzLocationDetail"},
            {TelenorDetail_Activity.class, "tele_", "tele_call_", "tele_bt_activate", "Back9", "TelenorCallDetail"},
            {Ufone_CallDetail.class, "ufone_", "ufone_call_", "ufone_bt_activate", "Back1", "UfoneCallDetail"},
            {Warid_CallDetail.class, "warid_", "warid_call_", "warid_bt_activate", "Back13", "WaridCallDetail"},
            {Zong_detail.class, "zong_", "zong_call_", "zong_bt_activate", "Back17", "ZongCallDetail"},
            {Data_Detail.class, "", "gg_", "bt_activate", null, "TelenorDataDetail"},
            {Jazz_DataDetail.class, "mobi_", "mobidata_call_", "mobidata_bt_activate", "Back7", "JazzDataDetail"},
            {Ufone_DataDetail.class, "ufone_", "ufonedata_call_", "ufonedata_bt_activate", "Back3", "UfoneDataDetail"},
            {Warid_DataDetail.class, "warid_", "wariddata_call_", "wariddata_bt_activate", "Back15", "WaridDataDetail"},
            {Zong_Datadetail.class, "zong_", "zongdata_call_", "zongdata_bt_activate", "Back19", "ZongDataDetail"},
            {Jazz_OfferDetail.class, "mobi_", "mobioffer_", "mobiofferbt_activate", "Back5", "JazzCallDetail"},
            {Offers_Detail.class, "", "offer_", "bt_activate", "Back12", "TelenorLocationDetail"},
            {Ufone_OfferDetails.class, "ufone_", "ufoneoffer_", "ufoneofferbt_activate", "Back4", null},
            {Warid_OfferDetail.class, "warid_", "waridoffer_", "waridofferbt_activate", "Back16", "WaridLocationDetail"},
            {Zong_offerDetail.class, "zong_", "zongoffer_", "zongofferbt_activate", "Back20", "ZongLocationDetail"},
            {Jazz_SmsDetail.class, "mobi_", "mobisms_", "mobibt_activate", "Back6", "JazzSmsDetail"},
            {Sms_Detail_Activity.class, "", "sms_", "bt_activate", "Back10", "TelenorSmsDetail"},
            {Ufone_SmsDetail.class, "ufone_", "ufonesms_", "ufonesmsbt_activate", "Back2", "UfoneSmsDetail"},
            {Warid_SmsDetail.class, "warid_", "waridsms_", "waridbt_activate", "Back14", "WaridSmsDetail"},
            {Zong_SmsDetail.class, "zong_", "zong_call_", "zong_bt_activate", "Back17", "ZongSmsDetail"},
            {Ptcl_detail.class, "ptcl_", "zongdata_call_", "zongdata_bt_activate", "Back21", "PtclDetailActivity"},
    };
    /**
     * Used both as the intent context and for resolving view ids by name in the app's own package.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Screens read ad unit keys from this static map, so keys put by the ad test would
        // otherwise carry over into tests that run after it, in any order.
        RemoteConfig.values.clear();
    }

    private static String value(String field) {
        // The code field gets "*123#" and every other field gets "my " plus its name, e.g. "my
        // validity"; the tests check with contains, so a screen may add a label around the text.
        return field.equals("code") ? "*123#" : "my " + field;
    }

    /** Starts the screen as its list does; ZongRegionalOfferFragment sends KarachiOffers "else". */
    private Activity start(Object[] s, String code, String karachi) {
        Intent in = new Intent(app, (Class<?>) s[0]);
        // The code extra takes the caller's code rather than value, so a test can send a code such
        // as "*123*1#" while the other fields keep their usual text.
        for (String f : FIELDS) in.putExtra(s[1] + f, f.equals("code") ? code : value(f));
        // Only the Zong offer screen gets the KarachiOffers extra; the default "else" keeps it on
        // its ordinary activate path.
        if (s[0] == Zong_offerDetail.class) in.putExtra("KarachiOffers", karachi);
        // setup runs the activity through create, start and resume before the test touches its
        // views.
        Activity a = (Activity) Robolectric.buildActivity((Class<Activity>) s[0], in).setup().get();
        // Runs work the screen posted to the main thread during startup, such as ad callbacks,
        // before any assertion reads view state.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Activity start(Object[] s) {
        return start(s, "*123#", "else");
    }

    private View view(Activity a, String name) {
        // The id is looked up by name at run time, so the string columns of SCREENS need no
        // compile-time R.id reference.
        return a.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    private void click(Activity a, String name) {
        view(a, name).performClick();
        // Idling after the click lets any handler work posted by the click finish before the test
        // inspects the started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheExtrasAndSharesThemWithTheStoreLink() {
        for (Object[] s : SCREENS) {
            Activity a = start(s);
            String share = "";
            for (String f : FIELDS) {
                String shown = ((TextView) view(a, s[2] + f)).getText().toString();
                // The message names the screen class from s[0], since one loop covers every row
                // and a bare failure would not say which screen broke.
                assertTrue(s[0] + " shows " + f + ": " + shown, shown.contains(value(f)));
            }
            click(a, "share_package_id");
            // The share button starts a chooser whose wrapped intent, held under EXTRA_INTENT,
            // carries the text being shared.
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            for (String f : FIELDS) assertTrue(s[0] + " shares " + f + ": " + text, text.contains(value(f)));
            // The shared text must end its block with the app's share string, a newline and the
            // store link built from this package name.
            assertTrue(text, text.contains(a.getString(R.string.share_text)
                    + "\nhttp://play.google.com/store/apps/details?id=" + app.getPackageName()));
        }
    }

    @Test
    public void activateDialsTheCodeWithoutCallPermission() {
        for (Object[] s : SCREENS) {
            Activity a = start(s);
            click(a, (String) s[3]);
            Intent opened = shadowOf(a).getNextStartedActivity();
            // Ufone_SmsDetail is the one row that opens an SMS draft instead of the dialer, so it
            // is checked apart and skips the dial assertions.
            if (s[0] == Ufone_SmsDetail.class) {
                // Only the SMS app opens, addressed to the code with body "Sub"; it asks no permission.
                assertEquals(Intent.ACTION_SENDTO, opened.getAction());
                assertEquals("smsto:*123#", opened.getData().toString());
                assertEquals("Sub", opened.getStringExtra("sms_body"));
                continue;
            }
            assertEquals(s[0] + " dials", Intent.ACTION_DIAL, opened.getAction());
            // ACTION_DIAL only fills in the dialer and needs no CALL_PHONE; the '#' of "*123#"
            // shows in the URI as %23.
            assertEquals("tel:*123%23", opened.getData().toString());
        }
    }

    @Test
    public void karachiOffersShowThe522InstructionAndUfoneDialsOnlyPlainCodes() {
        // Index 14 is the Zong_offerDetail row; reordering SCREENS would point this test at
        // another screen.
        Activity a = start(SCREENS[14], "*123#", "KarachiOffers");
        click(a, "zongofferbt_activate");
        // With KarachiOffers the activate button only shows this toast and starts nothing.
        assertEquals("For Activation Send Above String Code to 522", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Indexes 2 and 12 are the Ufone call and Ufone offer rows; a code with an inner '*' makes
        // them start no activity at all.
        for (Object[] s : new Object[][]{SCREENS[2], SCREENS[12]}) {
            // The KarachiOffers argument is null here because start only sends it to the Zong
            // offer screen.
            a = start(s, "*123*1#", null);
            click(a, (String) s[3]);
            assertNull(s[0] + " dials *123*1#", shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void backFinishes() {
        for (Object[] s : SCREENS) {
            Activity a = start(s);
            // A null back-view column, as on the Data_Detail row, means the screen has no back
            // view, so the system back press is used instead.
            if (s[4] == null) a.onBackPressed(); else click(a, (String) s[4]);
            assertTrue(s[0] + " finishes", a.isFinishing());
        }
    }

    @Test
    public void emptyAdSlotsHideAndFilledOnesShowLoadedAds() {
        for (Object[] s : SCREENS) {
            // Rows with no ad key suffix, such as Ufone_OfferDetails, are skipped.
            if (s[5] == null) continue;
            // The keys are "Native" or "Banner" plus the row's suffix, e.g.
            // "NativeJazzLocationDetail"; an empty value must hide the slot.
            RemoteConfig.values.put("Native" + s[5], "");
            RemoteConfig.values.put("Banner" + s[5], "");
            Activity a = start(s);
            assertEquals(s[0] + " native", View.GONE, view(a, "Laynative").getVisibility());
            assertEquals(s[0] + " banner", View.GONE, view(a, "layoutone").getVisibility());
            RemoteConfig.values.put("Native" + s[5], "native-unit");
            RemoteConfig.values.put("Banner" + s[5], "banner-unit");
            // A new activity is built after the values change because a screen reads the ad keys
            // when it is created.
            a = start(s);
            assertEquals(s[0] + " native", View.VISIBLE, view(a, "Laynative").getVisibility());
            // A filled native slot must have its template populated and the loading placeholder
            // hidden, and the banner container must hold an AdView.
            assertTrue(s[0] + " template", ((ViewGroup) view(a, "my_template")).getChildCount() > 0);
            assertEquals(View.GONE, view(a, "load_native").getVisibility());
            assertEquals(s[0] + " banner", View.VISIBLE, view(a, "layoutone").getVisibility());
            assertTrue(((ViewGroup) view(a, "ad_view_container")).getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, view(a, "load_banner").getVisibility());
        }
    }
}
