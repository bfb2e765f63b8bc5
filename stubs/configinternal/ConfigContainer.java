// Stands in for com.google.firebase.remoteconfig.internal.ConfigContainer (key values and their fetch time).
package configinternal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;
    public final JSONObject json;

    public ConfigContainer(JSONObject configs, long fetchTime) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
        // Keeps only configs and fetch time; Remote Config's container also stores experiment and
        // personalization data.
        json = new JSONObject().put("configs", configs).put("fetch_time", fetchTime);
    }

    public static ConfigContainer copyOf(JSONObject json) throws JSONException {
        return new ConfigContainer(json.getJSONObject("configs"), json.getLong("fetch_time"));
    }
}
