// Stands in for Remote Config's ConfigMetadataClient (fetch settings and the last fetch, in shared preferences).
package r7;

import android.content.SharedPreferences;

public class j_2 {
    public final SharedPreferences prefs;

    public j_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // getInfo: when the last successful fetch happened, 0 if never.
    public long c() {
        return prefs.getLong("last_fetch_time_in_millis", 0L);
    }
}
