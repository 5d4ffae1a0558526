/*
 * Handles the completion of the remote config fetch-and-activate chain started in
 * RemoteConfigFetcher.onUpdate. On success it logs the task's Boolean result and writes the
 * fetched AppId into the package's metadata bundle. It then copies a fixed list of keys from the
 * activity's remote config client into the static RemoteConfig.values map, each under its own
 * name. On failure it only shows a short toast and leaves RemoteConfig.values as it was. The
 * callback reaches the activity and its config client only through the owner reference.
 */
package app.listeners;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import ads.RemoteConfig;

public final class RemoteConfigFetchCallback implements com.google.android.gms.tasks.OnCompleteListener<Boolean>{

    /**
     * Gives access to the splash activity, which serves as the Toast context, the source of the
     * package manager and the holder of the remote config client.
     */
    public final RemoteConfigFetcher owner;



    /**
     * RemoteConfigFetcher builds this with itself as owner, so owner.activity is the same splash
     * screen the listener was registered against.
     */
    public RemoteConfigFetchCallback(RemoteConfigFetcher owner){
        this.owner = owner;
    }

    /**
     * The listener is added with the activity as its scope, so the Tasks API removes it if that
     * activity stops before the chain finishes, and then none of these copies happen.
     */
    @Override
    final public void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
        // Any failure that reaches the end of the chain, which each onSuccessTask step passes
        // through unchanged, lands in the else branch.
        if (task.isSuccessful()) {
            // The Boolean is only logged. The copying below runs whether it is true or false, so
            // unchanged values are simply written again.
            boolean updated = task.getResult();
            Log.d("check", "Config params updated: " + updated);
            // The metadata step is wrapped so that an unknown package name or a null metaData
            // bundle cannot stop the key copies that follow.
            try {
                ApplicationInfo ai= owner.activity.getPackageManager().getApplicationInfo(owner.activity.getPackageName(), PackageManager.GET_META_DATA);
                Bundle mdata = ai.metaData;
                // The AppId value is read here and read again for the map a few lines below.
                // a(...) yields a String, since putString accepts it as the value.
                mdata.putString("com.google.android.gms.ads.APPLICATION_ID",  owner.activity.remoteConfig.a("AppId"));
                mdata.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            catch (PackageManager.NameNotFoundException | NullPointerException e) {
                // The exception is printed and swallowed, and execution goes on to the copies with
                // no toast and no retry.
                e.printStackTrace();
            }

            // From here every line follows one pattern: the same string is both the lookup key in
            // the config client and the key in RemoteConfig.values, so renaming a parameter means
            // changing both occurrences on its line.
            RemoteConfig.values.put("AppId",  owner.activity.remoteConfig.a("AppId"));
            // The first five keys are app-wide entries that carry none of the group names used
            // below; the Ptcl group follows them.
            RemoteConfig.values.put("AppOpen",  owner.activity.remoteConfig.a("AppOpen"));
            RemoteConfig.values.put("BannerMainScreenCollapse",  owner.activity.remoteConfig.a("BannerMainScreenCollapse"));
            RemoteConfig.values.put("NativeMainScreen",  owner.activity.remoteConfig.a("NativeMainScreen"));
            RemoteConfig.values.put("InterstitialMainBtns",  owner.activity.remoteConfig.a("InterstitialMainBtns"));
            // The Ptcl group starts with three First keys, then Banner and Native pairs for six
            // screens, then five InterstitialListing keys at the end.
            RemoteConfig.values.put("PtclBannerFirst",  owner.activity.remoteConfig.a("PtclBannerFirst"));
            RemoteConfig.values.put("PtclNativeFirst",  owner.activity.remoteConfig.a("PtclNativeFirst"));
            RemoteConfig.values.put("PtclInterstitialFirst",  owner.activity.remoteConfig.a("PtclInterstitialFirst"));
            // Related keys are spelled differently, for example BannerPtclLandline here against
            // InterstitialListingPtclLandLine below, so code that reads a key must match its
            // string exactly, character for character.
            RemoteConfig.values.put("BannerPtclLandline",  owner.activity.remoteConfig.a("BannerPtclLandline"));
            RemoteConfig.values.put("NativePtclLandline",  owner.activity.remoteConfig.a("NativePtclLandline"));
            RemoteConfig.values.put("BannerPtclBroadBand",  owner.activity.remoteConfig.a("BannerPtclBroadBand"));
            RemoteConfig.values.put("NativePtclBroadBand",  owner.activity.remoteConfig.a("NativePtclBroadBand"));
            RemoteConfig.values.put("BannerPtclCharji",  owner.activity.remoteConfig.a("BannerPtclCharji"));
            RemoteConfig.values.put("NativePtclCharji",  owner.activity.remoteConfig.a("NativePtclCharji"));
            RemoteConfig.values.put("BannerPtclEVO",  owner.activity.remoteConfig.a("BannerPtclEVO"));
            RemoteConfig.values.put("NativePtclEVO",  owner.activity.remoteConfig.a("NativePtclEVO"));
            RemoteConfig.values.put("BannerPtclWingle",  owner.activity.remoteConfig.a("BannerPtclWingle"));
            RemoteConfig.values.put("NativePtclWingle",  owner.activity.remoteConfig.a("NativePtclWingle"));
            RemoteConfig.values.put("BannerPtclDetailActivity",  owner.activity.remoteConfig.a("BannerPtclDetailActivity"));
            RemoteConfig.values.put("NativePtclDetailActivity",  owner.activity.remoteConfig.a("NativePtclDetailActivity"));
            // The five InterstitialListing keys cover BroadBand, Charji, EVO, LandLine and Wingle;
            // DetailActivity has no interstitial entry.
            RemoteConfig.values.put("InterstitialListingPtclBroadBand",  owner.activity.remoteConfig.a("InterstitialListingPtclBroadBand"));
            RemoteConfig.values.put("InterstitialListingPtclCharji",  owner.activity.remoteConfig.a("InterstitialListingPtclCharji"));
            RemoteConfig.values.put("InterstitialListingPtclEVO",  owner.activity.remoteConfig.a("InterstitialListingPtclEVO"));
            RemoteConfig.values.put("InterstitialListingPtclLandLine",  owner.activity.remoteConfig.a("InterstitialListingPtclLandLine"));
            RemoteConfig.values.put("InterstitialListingPtclWingle",  owner.activity.remoteConfig.a("InterstitialListingPtclWingle"));


            // Unlike the Ptcl group, the Ufone group puts its name first in its three First keys.
            RemoteConfig.values.put("UfoneInterstitialFirst",  owner.activity.remoteConfig.a("UfoneInterstitialFirst"));
            RemoteConfig.values.put("UfoneBannerFirst",  owner.activity.remoteConfig.a("UfoneBannerFirst"));
            RemoteConfig.values.put("UfoneNativeFirst",  owner.activity.remoteConfig.a("UfoneNativeFirst"));


            // For each of Call, SMS and Data there is a Banner, a Native and an
            // InterstitialListing key, in that order.
            RemoteConfig.values.put("BannerUfoneCall",  owner.activity.remoteConfig.a("BannerUfoneCall"));
            RemoteConfig.values.put("NativeUfoneCall",  owner.activity.remoteConfig.a("NativeUfoneCall"));
            RemoteConfig.values.put("InterstitialListingUfoneCall",  owner.activity.remoteConfig.a("InterstitialListingUfoneCall"));
            RemoteConfig.values.put("BannerUfoneSMS",  owner.activity.remoteConfig.a("BannerUfoneSMS"));
            RemoteConfig.values.put("NativeUfoneSMS",  owner.activity.remoteConfig.a("NativeUfoneSMS"));
            RemoteConfig.values.put("InterstitialListingUfoneSMS",  owner.activity.remoteConfig.a("InterstitialListingUfoneSMS"));
            RemoteConfig.values.put("BannerUfoneData",  owner.activity.remoteConfig.a("BannerUfoneData"));
            RemoteConfig.values.put("NativeUfoneData",  owner.activity.remoteConfig.a("NativeUfoneData"));
            RemoteConfig.values.put("InterstitialListingUfoneData",  owner.activity.remoteConfig.a("InterstitialListingUfoneData"));

            // Detail keys come as Banner and Native pairs only, with no interstitial entry. The
            // Data pair is listed Native first, which changes nothing because each put writes a
            // different key.
            RemoteConfig.values.put("BannerUfoneSmsDetail",  owner.activity.remoteConfig.a("BannerUfoneSmsDetail"));
            RemoteConfig.values.put("NativeUfoneSmsDetail",  owner.activity.remoteConfig.a("NativeUfoneSmsDetail"));
            RemoteConfig.values.put("BannerUfoneCallDetail",  owner.activity.remoteConfig.a("BannerUfoneCallDetail"));
            RemoteConfig.values.put("NativeUfoneCallDetail",  owner.activity.remoteConfig.a("NativeUfoneCallDetail"));
            RemoteConfig.values.put("NativeUfoneDataDetail",  owner.activity.remoteConfig.a("NativeUfoneDataDetail"));
            RemoteConfig.values.put("BannerUfoneDataDetail",  owner.activity.remoteConfig.a("BannerUfoneDataDetail"));


            // The Jazz group puts Interstitial, Banner and Native before the name, and covers SMS,
            // Call, Data and Location.
            RemoteConfig.values.put("InterstitialJazzFirst",  owner.activity.remoteConfig.a("InterstitialJazzFirst"));
            RemoteConfig.values.put("BannerJazzFirst",  owner.activity.remoteConfig.a("BannerJazzFirst"));
            RemoteConfig.values.put("NativeJazzFirst",  owner.activity.remoteConfig.a("NativeJazzFirst"));


            // The interstitial key spells SMS in capitals, while the Banner and Native keys next
            // to it use Sms.
            RemoteConfig.values.put("InterstitialListingJazzSMS",  owner.activity.remoteConfig.a("InterstitialListingJazzSMS"));
            RemoteConfig.values.put("BannerJazzSms",  owner.activity.remoteConfig.a("BannerJazzSms"));
            RemoteConfig.values.put("NativeJazzSms",  owner.activity.remoteConfig.a("NativeJazzSms"));

            RemoteConfig.values.put("InterstitialListingJazzCall",  owner.activity.remoteConfig.a("InterstitialListingJazzCall"));
            RemoteConfig.values.put("BannerJazzCall",  owner.activity.remoteConfig.a("BannerJazzCall"));
            RemoteConfig.values.put("NativeJazzCall",  owner.activity.remoteConfig.a("NativeJazzCall"));

            RemoteConfig.values.put("InterstitialListingJazzData",  owner.activity.remoteConfig.a("InterstitialListingJazzData"));
            RemoteConfig.values.put("BannerJazzData",  owner.activity.remoteConfig.a("BannerJazzData"));
            RemoteConfig.values.put("NativeJazzData",  owner.activity.remoteConfig.a("NativeJazzData"));

            RemoteConfig.values.put("InterstitialListingJazzLocation",  owner.activity.remoteConfig.a("InterstitialListingJazzLocation"));
            RemoteConfig.values.put("BannerJazzLocation",  owner.activity.remoteConfig.a("BannerJazzLocation"));
            RemoteConfig.values.put("NativeJazzLocation",  owner.activity.remoteConfig.a("NativeJazzLocation"));

            // Four Detail pairs follow, one each for Data, Call, Sms and Location, each made of a
            // Banner and a Native key.
            RemoteConfig.values.put("BannerJazzDataDetail",owner.activity.remoteConfig.a("BannerJazzDataDetail"));
            RemoteConfig.values.put("NativeJazzDataDetail",owner.activity.remoteConfig.a("NativeJazzDataDetail"));

           RemoteConfig.values.put("BannerJazzCallDetail",owner.activity.remoteConfig.a("BannerJazzCallDetail"));
           RemoteConfig.values.put("NativeJazzCallDetail",owner.activity.remoteConfig.a("NativeJazzCallDetail"));

           RemoteConfig.values.put("NativeJazzSmsDetail",owner.activity.remoteConfig.a("NativeJazzSmsDetail"));
           RemoteConfig.values.put("BannerJazzSmsDetail",owner.activity.remoteConfig.a("BannerJazzSmsDetail"));

           RemoteConfig.values.put("NativeJazzLocationDetail",owner.activity.remoteConfig.a("NativeJazzLocationDetail"));
           RemoteConfig.values.put("BannerJazzLocationDetail",owner.activity.remoteConfig.a("BannerJazzLocationDetail"));


           // The Zong group drops the Listing word from its interstitial keys, so the key is
           // InterstitialZongCall, not InterstitialListingZongCall.
           RemoteConfig.values.put("InterstitialZongFirst",owner.activity.remoteConfig.a("InterstitialZongFirst"));
           RemoteConfig.values.put("NativeZongFirst",owner.activity.remoteConfig.a("NativeZongFirst"));
           RemoteConfig.values.put("BannerZongFirst",owner.activity.remoteConfig.a("BannerZongFirst"));

           // Each of Call, Sms, Data and Location gets an Interstitial, a Native and a Banner key,
           // in that order.
           RemoteConfig.values.put("InterstitialZongCall",owner.activity.remoteConfig.a("InterstitialZongCall"));
           RemoteConfig.values.put("NativeZongCall",owner.activity.remoteConfig.a("NativeZongCall"));
           RemoteConfig.values.put("BannerZongCall",owner.activity.remoteConfig.a("BannerZongCall"));

           RemoteConfig.values.put("InterstitialZongSms",owner.activity.remoteConfig.a("InterstitialZongSms"));
           RemoteConfig.values.put("NativeZongSms",owner.activity.remoteConfig.a("NativeZongSms"));
           RemoteConfig.values.put("BannerZongSms",owner.activity.remoteConfig.a("BannerZongSms"));

           RemoteConfig.values.put("InterstitialZongData",owner.activity.remoteConfig.a("InterstitialZongData"));
           RemoteConfig.values.put("NativeZongData",owner.activity.remoteConfig.a("NativeZongData"));
           RemoteConfig.values.put("BannerZongData",owner.activity.remoteConfig.a("BannerZongData"));

           RemoteConfig.values.put("InterstitialZongLocation",owner.activity.remoteConfig.a("InterstitialZongLocation"));
           RemoteConfig.values.put("NativeZongLocation",owner.activity.remoteConfig.a("NativeZongLocation"));
           RemoteConfig.values.put("BannerZongLocation",owner.activity.remoteConfig.a("BannerZongLocation"));


           // Zong Detail keys are Native-then-Banner pairs for Sms, Call, Data and Location.
           RemoteConfig.values.put("NativeZongSmsDetail",owner.activity.remoteConfig.a("NativeZongSmsDetail"));
           RemoteConfig.values.put("BannerZongSmsDetail",owner.activity.remoteConfig.a("BannerZongSmsDetail"));

           RemoteConfig.values.put("NativeZongCallDetail",owner.activity.remoteConfig.a("NativeZongCallDetail"));
           RemoteConfig.values.put("BannerZongCallDetail",owner.activity.remoteConfig.a("BannerZongCallDetail"));

           RemoteConfig.values.put("NativeZongDataDetail",owner.activity.remoteConfig.a("NativeZongDataDetail"));
           RemoteConfig.values.put("BannerZongDataDetail",owner.activity.remoteConfig.a("BannerZongDataDetail"));

           RemoteConfig.values.put("NativeZongLocationDetail",owner.activity.remoteConfig.a("NativeZongLocationDetail"));
           RemoteConfig.values.put("BannerZongLocationDetail",owner.activity.remoteConfig.a("BannerZongLocationDetail"));


            // The Telenor group puts its name first in its First keys, like Ufone, but uses
            // InterstitialListing for its screen keys, like Jazz.
            RemoteConfig.values.put("TelenorInterstitialFirst",owner.activity.remoteConfig.a("TelenorInterstitialFirst"));
            RemoteConfig.values.put("TelenorNativeFirst",owner.activity.remoteConfig.a("TelenorNativeFirst"));
            RemoteConfig.values.put("TelenorBannerFirst",owner.activity.remoteConfig.a("TelenorBannerFirst"));

            RemoteConfig.values.put("InterstitialListingTelenorCall",owner.activity.remoteConfig.a("InterstitialListingTelenorCall"));
            RemoteConfig.values.put("NativeTelenorCall",owner.activity.remoteConfig.a("NativeTelenorCall"));
            RemoteConfig.values.put("BannerTelenorCall",owner.activity.remoteConfig.a("BannerTelenorCall"));

            RemoteConfig.values.put("InterstitialListingTelenorSms",owner.activity.remoteConfig.a("InterstitialListingTelenorSms"));
            RemoteConfig.values.put("NativeTelenorSms",owner.activity.remoteConfig.a("NativeTelenorSms"));
            RemoteConfig.values.put("BannerTelenorSms",owner.activity.remoteConfig.a("BannerTelenorSms"));

            RemoteConfig.values.put("InterstitialListingTelenorData",owner.activity.remoteConfig.a("InterstitialListingTelenorData"));
            RemoteConfig.values.put("NativeTelenorData",owner.activity.remoteConfig.a("NativeTelenorData"));
            RemoteConfig.values.put("BannerTelenorData",owner.activity.remoteConfig.a("BannerTelenorData"));

            RemoteConfig.values.put("InterstitialListingTelenorLocation",owner.activity.remoteConfig.a("InterstitialListingTelenorLocation"));
            RemoteConfig.values.put("NativeTelenorLocation",owner.activity.remoteConfig.a("NativeTelenorLocation"));
            RemoteConfig.values.put("BannerTelenorLocation",owner.activity.remoteConfig.a("BannerTelenorLocation"));

            // The Telenor Detail pairs cover Call, Sms, Data and Location.
            RemoteConfig.values.put("NativeTelenorCallDetail",owner.activity.remoteConfig.a("NativeTelenorCallDetail"));
            RemoteConfig.values.put("BannerTelenorCallDetail",owner.activity.remoteConfig.a("BannerTelenorCallDetail"));

           RemoteConfig.values.put("NativeTelenorSmsDetail",owner.activity.remoteConfig.a("NativeTelenorSmsDetail"));
           RemoteConfig.values.put("BannerTelenorSmsDetail",owner.activity.remoteConfig.a("BannerTelenorSmsDetail"));

           RemoteConfig.values.put("NativeTelenorDataDetail",owner.activity.remoteConfig.a("NativeTelenorDataDetail"));
           RemoteConfig.values.put("BannerTelenorDataDetail",owner.activity.remoteConfig.a("BannerTelenorDataDetail"));

           RemoteConfig.values.put("NativeTelenorLocationDetail",owner.activity.remoteConfig.a("NativeTelenorLocationDetail"));
           RemoteConfig.values.put("BannerTelenorLocationDetail",owner.activity.remoteConfig.a("BannerTelenorLocationDetail"));

            // The Warid group mixes both styles: WaridInterstitialFirst puts the name first, while
            // NativeWaridFirst and BannerWaridFirst put it after the ad format.
            RemoteConfig.values.put("WaridInterstitialFirst",owner.activity.remoteConfig.a("WaridInterstitialFirst"));
            RemoteConfig.values.put("NativeWaridFirst",owner.activity.remoteConfig.a("NativeWaridFirst"));
            RemoteConfig.values.put("BannerWaridFirst",owner.activity.remoteConfig.a("BannerWaridFirst"));

            // Like Zong, the Warid interstitial screen keys leave out Listing.
            RemoteConfig.values.put("InterstitialWaridCall",owner.activity.remoteConfig.a("InterstitialWaridCall"));
            RemoteConfig.values.put("NativeWaridCall",owner.activity.remoteConfig.a("NativeWaridCall"));
            RemoteConfig.values.put("BannerWaridCall",owner.activity.remoteConfig.a("BannerWaridCall"));

            RemoteConfig.values.put("InterstitialWaridSms",owner.activity.remoteConfig.a("InterstitialWaridSms"));
            RemoteConfig.values.put("NativeWaridSms",owner.activity.remoteConfig.a("NativeWaridSms"));
            RemoteConfig.values.put("BannerWaridSms",owner.activity.remoteConfig.a("BannerWaridSms"));

            RemoteConfig.values.put("InterstitialWaridData",owner.activity.remoteConfig.a("InterstitialWaridData"));
            RemoteConfig.values.put("NativeWaridData",owner.activity.remoteConfig.a("NativeWaridData"));
            RemoteConfig.values.put("BannerWaridData",owner.activity.remoteConfig.a("BannerWaridData"));

            RemoteConfig.values.put("InterstitialWaridLocation",owner.activity.remoteConfig.a("InterstitialWaridLocation"));
            RemoteConfig.values.put("NativeWaridLocation",owner.activity.remoteConfig.a("NativeWaridLocation"));
            RemoteConfig.values.put("BannerWaridLocation",owner.activity.remoteConfig.a("BannerWaridLocation"));

            // The Warid Detail pairs list Banner before Native for Call, Sms, Data and Location.
            RemoteConfig.values.put("BannerWaridCallDetail",owner.activity.remoteConfig.a("BannerWaridCallDetail"));
            RemoteConfig.values.put("NativeWaridCallDetail",owner.activity.remoteConfig.a("NativeWaridCallDetail"));

            RemoteConfig.values.put("BannerWaridSmsDetail",owner.activity.remoteConfig.a("BannerWaridSmsDetail"));
            RemoteConfig.values.put("NativeWaridSmsDetail",owner.activity.remoteConfig.a("NativeWaridSmsDetail"));

            RemoteConfig.values.put("BannerWaridDataDetail",owner.activity.remoteConfig.a("BannerWaridDataDetail"));
            RemoteConfig.values.put("NativeWaridDataDetail",owner.activity.remoteConfig.a("NativeWaridDataDetail"));

            RemoteConfig.values.put("BannerWaridLocationDetail",owner.activity.remoteConfig.a("BannerWaridLocationDetail"));
            RemoteConfig.values.put("NativeWaridLocationDetail",owner.activity.remoteConfig.a("NativeWaridLocationDetail"));
            // NativeExit is copied last, after the Warid group, though it carries none of the
            // group names.
            RemoteConfig.values.put("NativeExit",owner.activity.remoteConfig.a("NativeExit"));


        }else{
            // The failure path only informs the user. It neither retries nor clears
            // RemoteConfig.values, so values from an earlier successful fetch, if any, stay in
            // place.
            Toast.makeText(owner.activity, "Fetch failed",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
