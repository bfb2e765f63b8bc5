// Stands in for com.google.firebase.remoteconfig.RemoteConfigComponent (one config per app).
package remoteconfig;

import android.content.Context;

public class RemoteConfigProvider {
    public final Context context;
    public RemoteConfig config;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (config == null) config = new RemoteConfig(context);
        return config;
    }
}
