// Stands in for the Firebase Analytics (measurement) event and user-property recorder; not served.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRecorder {
    public final Map<String, Object> properties = new HashMap<>();
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();

    public void setProperty(long timestamp, Long value, String origin, String name) {
        properties.put(name, value);
    }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        eventNames.add(name);
        eventParams.add(params);
    }
}
