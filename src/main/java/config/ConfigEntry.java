package config;

import java.util.Map;

import remoteconfig.RemoteConfig;

/** one group of remote config keys: gives their defaults and reads their values back */
public abstract class ConfigEntry {
    public abstract void addDefaults(Map<String, Object> defaults);

    public abstract void applyConfig(RemoteConfig config);
}
