// Stands in for the Firebase Analytics (measurement) event and user-property recorder; not served.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    public final List<String> eventNames = new ArrayList<>();

    public void setProperty(long timestamp, Long value, String origin, String name) {
    }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        eventNames.add(name);
    }
}
