package app.listeners;

import com.zalnonex.AllNetworkPackages.Splash;

import java.util.HashMap;

import p3.o_2;

import q3.r_2;

import r7.s_2;

import w7.n0_2;

/**
 * Starts a remote config fetch for the given Splash and hands the result to
 * RemoteConfigFetchCallback.
 */
public final class RemoteConfigFetcher implements x8.a_2 {
    public final Splash activity;

    public RemoteConfigFetcher(Splash activity){
        this.activity = activity;
    }

    @Override
    final public void a() {
        // Fetches with the stored minimum fetch interval and passes the result to RemoteConfigFetchCallback
        config.RemoteConfigClient remoteConfig = activity.remoteConfig;
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig.e;
        // Falls back to b_2.i when the preferences hold no stored interval.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.b_2.i);
        HashMap customHeaders = new HashMap<>(fetchHandler.h);
        // The headers are copied into a new HashMap first, so adding this entry leaves
        // fetchHandler.h unchanged.
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new o_2(fetchHandler, minimumFetchInterval, customHeaders))
                .onSuccessTask(s_2.INSTANCE, r_2.t)
                .onSuccessTask(remoteConfig.executor, new n0_2(remoteConfig))
                .addOnCompleteListener(activity,new RemoteConfigFetchCallback(this));
    }

    @Override
    final public void b(x8.e exception) {

    }
}
