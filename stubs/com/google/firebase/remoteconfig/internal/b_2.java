// Stand-in for Firebase Remote Config's fetch handler: the fetched values, the fetch metadata and the fetch headers.
package com.google.firebase.remoteconfig.internal;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import config.RemoteConfigClient;
import r7.s_2;

public final class b_2 {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;

    public final RemoteConfigClient client;
    public final Executor c = s_2.INSTANCE;
    /** The values of the last fetch. */
    public final FetchedConfigs e = new FetchedConfigs();
    /** The fetch metadata. */
    public final Metadata g = new Metadata();
    /** Custom headers sent with each fetch. */
    public final Map<String, String> h = new HashMap<>();

    public b_2(RemoteConfigClient client) {
        this.client = client;
    }

    public static final class FetchedConfigs {
        /** Null until a fetch succeeds. */
        public Map<String, String> configs;

        public Task<Map<String, String>> b() {
            return Tasks.forResult(configs);
        }
    }

    public static final class Metadata {
        /** Kept in memory here (the service keeps a preferences file). */
        public final Bundle a = new Bundle();
    }
}
