// Stands in for the Firebase Analytics (measurement) root object; that SDK is not served.
package measurement;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;

public class MeasurementHost {
    public PersistedState state = new PersistedState();
    public Clock clock = DefaultClock.getInstance();
    public Monitor log = new Monitor();
    public EventRecorder recorder = new EventRecorder();
    public final SessionData session = new SessionData();

    /**
     * Always true in this stub; the real measurement SDK can have collection turned off.
     */
    public boolean isEnabled() {
        return true;
    }

    public SessionData sessionData() {
        return session;
    }

    public static void requireState(PersistedState component) {
        require(component);
    }

    public static void requireLog(Monitor component) {
        require(component);
    }

    public static void requireRecorder(EventRecorder component) {
        require(component);
    }

    static void require(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static class Monitor {
        public final Logger verbose = new Logger();
    }

    public static class Logger {
        public void log(String message) {
            Log.v("FA", message);
        }

        public void logValue(Object value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }

    /** Values kept for the running session; cleared when it expires. */
    public static class SessionData extends HashMap<String, Object> {
        public void reset() {
            clear();
        }
    }
}
