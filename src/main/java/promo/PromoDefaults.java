/*
 * Treats the promotion card's settings as one group of remote-config keys. addDefaults registers
 * the current field values as defaults under five promo_ keys, and applyConfig overwrites the
 * fields from the active config. If addDefaults runs before any applyConfig, it registers enabled
 * 0 and null strings.
 */
package promo;

import config.ConfigEntry;

import java.util.Map;

import remoteconfig.RemoteConfig;

/** the promotion card (on/off, title, text, link, icon), configurable remotely */
public class PromoDefaults extends ConfigEntry {
    public final int kind;
    public int enabled;
    public String title;
    public String text;
    public String link;
    public String icon;

    public PromoDefaults(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public void addDefaults(Map<String, Object> defaults) {
        // The value is widened to long because applyConfig reads it back with getLong and narrows
        // it to int.
        defaults.put("promo_enabled", (long) enabled);
        defaults.put("promo_title", title);
        defaults.put("promo_text", text);
        defaults.put("promo_link", link);
        defaults.put("promo_icon", icon);
    }

    @Override
    public void applyConfig(RemoteConfig config) {
        enabled = (int) config.getLong("promo_enabled");
        title = config.getString("promo_title");
        text = config.getString("promo_text");
        link = config.getString("promo_link");
        icon = config.getString("promo_icon");
    }
}
