// Stands in for Remote Config's ConfigFetchHandler (fetches the config from the server).
package configinternal;

import android.content.Context;

import com.solmevel.crucigrama_autodefinido.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

public class FetchHandler {
    public static final long defaultInterval = 43200L;
    public final ConfigMetadataClient metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient activatedCache;
    public final Executor executor;
    public final String url;
    public final OkHttpClient client = new OkHttpClient();

    public FetchHandler(Context context, Executor executor) {
        this.executor = executor;
        metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        activatedCache = new ConfigCacheClient(context, "frc_fetch.json", executor);
        // Fetches from the app's server_url resource plus config, not from Firebase's Remote
        // Config endpoint.
        url = context.getString(R.string.server_url) + "config";
    }
}
