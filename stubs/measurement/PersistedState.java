// Stands in for the Firebase Analytics (measurement) stored state; that SDK is not served.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class PersistedState {
    static final long SESSION_TIMEOUT = 1800000L;
    public final AtomicBoolean newSessionFlag = new AtomicBoolean();
    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean isExpired(long now) {
        return now - lastActivity.get() > SESSION_TIMEOUT;
    }
}
