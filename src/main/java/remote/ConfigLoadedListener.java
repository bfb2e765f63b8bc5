package remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solmevel.crucigrama_autodefinido.StartPage;

import config.ConfigEntry;

import settings.RemoteConfigHolder;

/** once a refresh ends, each group reads its values again from the active config */
public class ConfigLoadedListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigHolder holder;

    public ConfigLoadedListener(RemoteConfigHolder holder, StartPage page) {
        this.holder = holder;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        for (ConfigEntry entry : holder.entries) {
            if (entry != null) entry.applyConfig(holder.remoteConfig);
        }
    }
}
