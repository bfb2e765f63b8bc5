// Stands in for play-services-base's Binder proxy of the telemetry logging service (not served).
package telemetry;

import android.os.IBinder;

public class TelemetryServiceProxy {
    public final String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
