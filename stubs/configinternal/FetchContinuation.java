// Stands in for ConfigFetchHandler's fetch step: asks the server unless the last fetch is younger than the interval.
package configinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public final FetchHandler handler;
    public final long interval;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long interval, Map<String, String> headers) {
        this.handler = handler;
        this.interval = interval;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        long now = System.currentTimeMillis();
        if (cached.isSuccessful() && now - handler.metadata.getLastFetchTime() < interval * 1000L) return cached;
        Request.Builder request = new Request.Builder().url(handler.url);
        for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        try (Response response = handler.client.newCall(request.build()).execute()) {
            // A failed reply only fails this task; Remote Config also backs off after throttling
            // or server errors.
            if (!response.isSuccessful()) throw new IOException("Fetch failed: HTTP " + response.code());
            ConfigContainer fetched = new ConfigContainer(new JSONObject(response.body().string()), now);
            handler.metadata.prefs.edit().putLong("last_fetch_time_in_millis", now).apply();
            // Writes straight into the activated cache, where Remote Config keeps fetched values
            // apart until activation.
            return handler.activatedCache.put(fetched);
        } catch (IOException | JSONException ex) {
            return Tasks.forException(ex);
        }
    }
}
