/*
 * Holds the ad ids and banner refresh time: addDefaults puts the current field values into the
 * defaults map, and applyConfig later reads the four keys back from RemoteConfig into the fields.
 */
package config;

import java.util.Map;

import remoteconfig.RemoteConfig;

/** the ad ids and the banner refresh time, configurable remotely */
public class AdUnitConfig extends ConfigEntry {
    public String appId;
    public String bannerId;
    public String interstitialId;
    public int refreshSeconds;

    @Override
    public void addDefaults(Map<String, Object> defaults) {
        defaults.put("ad_app_id", appId);
        defaults.put("ad_banner_id", bannerId);
        defaults.put("ad_interstitial_id", interstitialId);
        // Stored as long, matching the getLong read in applyConfig.
        defaults.put("ad_refresh_seconds", (long) refreshSeconds);
    }

    @Override
    public void applyConfig(RemoteConfig config) {
        appId = config.getString("ad_app_id");
        bannerId = config.getString("ad_banner_id");
        interstitialId = config.getString("ad_interstitial_id");
        // Narrowed back to int.
        refreshSeconds = (int) config.getLong("ad_refresh_seconds");
    }
}
