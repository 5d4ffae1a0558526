/*
 * Checks LoadAdsActivity, the screen a tap opens before its target. With an interstitial id in
 * RemoteConfig, the ad is loaded and shown, and the target opens only on dismissal, carrying the
 * title and colour extras. With no id, the target opens at once. Every path finishes the loading
 * screen, a pause finishes it as well, and an unknown class name opens nothing. MainScreenTest
 * supplies reset, run before each test, together with idle, which runs the queued tasks, and next,
 * which reads the intent an activity started.
 */
package com.zalnonex.AllNetworkPackages.AdsTemplate;

import static com.zalnonex.AllNetworkPackages.MainScreenTest.idle;
import static com.zalnonex.AllNetworkPackages.MainScreenTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.Jazz_Packages;
import com.zalnonex.AllNetworkPackages.MainActivity;
import com.zalnonex.AllNetworkPackages.MainScreenTest;
import com.zalnonex.AllNetworkPackages.Packages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.RemoteConfig;

/** The loading screen between a tap and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadAdsActivityTest {

    @Before
    public void setUp() {
        MainScreenTest.reset();
    }

    @Test
    public void withAnIdTheAdShowsAndItsDismissalOpensTheNextScreenWithTheExtras() {
        // Gives the SMS-offers tap an interstitial id, so the loading screen has an ad to load.
        RemoteConfig.values.put("InterstitialJazzFirst", "jazz-interstitial");
        Jazz_Packages jazz = Robolectric.buildActivity(Jazz_Packages.class).setup().get();
        shadowOf(jazz).clearNextStartedActivities();
        jazz.findViewById(R.id.btn_sms_offers_id).performClick();

        // next(jazz) is the intent the tap started, so the loading screen gets that tap's extras.
        LoadAdsActivity loading = Robolectric.buildActivity(LoadAdsActivity.class, next(jazz)).create().start().resume().get();
        // Runs one main-looper task at a time, up to five, and stops as soon as the ad is set.
        // Idling the whole queue would also run the dismissal and open the next screen.
        for (int i = 0; i < 5 && loading.interstitialAd == null; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(loading.interstitialAd); // loaded and shown, not dismissed yet: nothing opened
        assertNull(next(loading));
        // The rest of the queue dismisses the ad, and the dismissal opens Packages.
        idle();
        Intent opened = next(loading);
        assertEquals(Packages.class.getName(), opened.getComponent().getClassName());
        assertEquals("Jazz Sms Offers", opened.getStringExtra("title"));
        assertEquals("Jazz", opened.getStringExtra("for_bg_color"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void withNoIdTheNextScreenOpensAtOnceAndPausingFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mobilink).performClick(); // InterstitialMainBtns is not set
        Intent toLoading = next(main);
        // The extra is absent, not empty, when the main buttons have no interstitial id.
        assertNull(toLoading.getStringExtra("interstitialid"));

        LoadAdsActivity loading = Robolectric.buildActivity(LoadAdsActivity.class, toLoading).setup().get();
        idle();
        assertNull(loading.interstitialAd);
        assertEquals(Jazz_Packages.class.getName(), next(loading).getComponent().getClassName());
        assertTrue(loading.isFinishing());

        // A second run left resumed, to show that the pause alone finishes it before the queued
        // open runs.
        ActivityController<LoadAdsActivity> again = Robolectric.buildActivity(LoadAdsActivity.class, toLoading).create().start().resume();
        assertFalse(again.get().isFinishing());
        again.pause();
        assertTrue(again.get().isFinishing());
        idle(); // as when the ad covers it: finished, yet the next screen still opens
        assertEquals(Jazz_Packages.class.getName(), next(again.get()).getComponent().getClassName());

        // A class name that matches no screen; every other extra stays the same.
        toLoading.putExtra("nextclassname", "com.zalnonex.AllNetworkPackages.NoSuchScreen");
        LoadAdsActivity unknown = Robolectric.buildActivity(LoadAdsActivity.class, toLoading).setup().get();
        assertNull(next(unknown)); // an unknown screen opens nothing, and the loading screen still closes
        assertTrue(unknown.isFinishing());
    }
}
