package app.listeners;

import com.zalnonex.AllNetworkPackages.Splash;

import java.util.HashMap;

import config.FetchStep;

import config.AfterFetchStep;

import async.DirectExecutor;

import config.ActivateStep;

/**
 * Starts a remote config fetch for the given Splash and hands the result to
 * RemoteConfigFetchCallback.
 */
public final class RemoteConfigFetcher implements configsync.ConfigUpdateListener {
    public final Splash activity;

    public RemoteConfigFetcher(Splash activity){
        this.activity = activity;
    }

    @Override
    final public void onUpdate() {
        // Fetches with the stored minimum fetch interval and passes the result to RemoteConfigFetchCallback
        config.RemoteConfigClient remoteConfig = activity.remoteConfig;
        config.FetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Falls back to FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL when the preferences hold no stored interval.
        long minimumFetchInterval = fetchHandler.metadata.values.getLong("minimum_fetch_interval_in_seconds", config.FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        HashMap customHeaders = new HashMap<>(fetchHandler.customHeaders);
        // The headers are copied into a new HashMap first, so adding this entry leaves
        // fetchHandler.customHeaders unchanged.
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        fetchHandler.fetchedConfigs.get().continueWithTask(fetchHandler.executor, new FetchStep(fetchHandler, minimumFetchInterval, customHeaders))
                .onSuccessTask(DirectExecutor.INSTANCE, AfterFetchStep.DROP_VALUES)
                .onSuccessTask(remoteConfig.executor, new ActivateStep(remoteConfig))
                .addOnCompleteListener(activity,new RemoteConfigFetchCallback(this));
    }

    @Override
    final public void onError(config.RemoteConfigException exception) {

    }
}
