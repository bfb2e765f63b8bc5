// Stands in for play-services-base's client of the telemetry logging service (not served).
package telemetry;

import android.os.DeadObjectException;
import android.os.IBinder;

public class TelemetryServiceClient {
    public final IBinder remote;

    public TelemetryServiceClient(IBinder remote) {
        this.remote = remote;
    }

    public Object getService() throws DeadObjectException {
        if (!remote.isBinderAlive()) throw new DeadObjectException();
        return new TelemetryServiceProxy(remote);
    }
}
