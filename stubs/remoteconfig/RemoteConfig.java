// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (active, default and fetched configs).
package remoteconfig;

import android.content.Context;

import configinternal.FetchHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configinternal.ConfigContainer;
import configinternal.ConfigCacheClient;

public class RemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCacheClient defaultsCache;
    public final ConfigCacheClient activeCache;
    public final FetchHandler fetchHandler;

    RemoteConfig(Context context) {
        defaultsCache = new ConfigCacheClient(context, "frc_defaults.json", executor);
        activeCache = new ConfigCacheClient(context, "frc_activate.json", executor);
        fetchHandler = new FetchHandler(context, executor);
    }

    // The active value of a key, else its default, else "".
    public String getString(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activeCache, defaultsCache}) {
            ConfigContainer container = cache.read();
            if (container != null && container.configs.has(key)) return container.configs.optString(key);
        }
        return "";
    }

    public long getLong(String key) {
        try {
            // An unparsable active value gives 0 here, while the SDK falls back to the default's
            // value.
            return Long.parseLong(getString(key));
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }
}
