// Stands in for play-services-base's TelemetryData (that library is not served).
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class TelemetryData {
    public final int telemetryConfigVersion;

    public TelemetryData(int telemetryConfigVersion) {
        this.telemetryConfigVersion = telemetryConfigVersion;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(telemetryConfigVersion);
    }
}
