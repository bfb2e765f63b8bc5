// Stands in for FirebaseRemoteConfig's fetchAndActivate step: makes the fetched config the active one.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configinternal.ConfigContainer;

public class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfig config;

    public ActivateContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        ConfigContainer fetched = config.fetchHandler.activatedCache.read();
        ConfigContainer active = config.activeCache.read();
        // Skips when the active fetch time is equal or later; the SDK skips only when equal.
        if (fetched == null || active != null && active.fetchTime >= fetched.fetchTime) return Tasks.forResult(false);
        return Tasks.forResult(config.activeCache.put(fetched).isSuccessful());
    }
}
