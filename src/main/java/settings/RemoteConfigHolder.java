package settings;

import config.ConfigEntry;

import remoteconfig.RemoteConfig;

/** the process-wide remote config and the app's groups of its keys */
public class RemoteConfigHolder {
    public static RemoteConfigHolder instance;
    public ConfigEntry[] entries;
    public RemoteConfig remoteConfig;
}
