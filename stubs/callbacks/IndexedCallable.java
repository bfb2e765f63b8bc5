// Stands in for FirebaseRemoteConfig.setConfigSettingsAsync's step (kind 5): stores the fetch settings.
package callbacks;

import fetch.FetchSettings;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public class IndexedCallable implements Callable<Object> {
    public final int kind;
    public final RemoteConfig config;
    public final FetchSettings settings;

    public IndexedCallable(int kind, RemoteConfig config, FetchSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Stores only the minimum fetch interval; Remote Config also stores the fetch timeout.
        config.fetchHandler.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
