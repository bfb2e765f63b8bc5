// Stands in for Remote Config's ConfigFetchHandler (fetches the config from the server).
package configinternal;

import android.content.Context;

import com.solmevel.crucigrama_autodefinido.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import r7.j_2;
import s7.o_2;

public class FetchHandler {
    public static final long defaultInterval = 43200L;
    public final j_2 metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final o_2 activatedCache;
    public final Executor executor;
    public final String url;
    public final OkHttpClient client = new OkHttpClient();

    public FetchHandler(Context context, Executor executor) {
        this.executor = executor;
        metadata = new j_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        activatedCache = new o_2(context, "frc_fetch.json", executor);
        url = context.getString(R.string.server_url) + "config";
    }
}
