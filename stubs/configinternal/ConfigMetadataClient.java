// Stands in for Remote Config's ConfigMetadataClient (fetch settings and the last fetch, in shared preferences).
package configinternal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences prefs;

    public ConfigMetadataClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // When the last successful fetch happened, 0 if never.
    public long getLastFetchTime() {
        return prefs.getLong("last_fetch_time_in_millis", 0L);
    }
}
