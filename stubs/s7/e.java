// Stands in for com.google.firebase.remoteconfig.internal.ConfigContainer (key values and their fetch time).
package s7;

import org.json.JSONException;
import org.json.JSONObject;

public class e {
    public final JSONObject configs;
    public final long fetchTime;
    public final JSONObject json;

    public e(JSONObject configs, long fetchTime) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
        json = new JSONObject().put("configs", configs).put("fetch_time", fetchTime);
    }

    public static e a(JSONObject json) throws JSONException {
        return new e(json.getJSONObject("configs"), json.getLong("fetch_time"));
    }
}
