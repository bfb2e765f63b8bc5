// Stands in for Remote Config's ConfigCacheClient over its ConfigStorageClient (one JSON file in app storage).
package configinternal;

import android.content.Context;

import app.util.TaskCallable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public class ConfigCacheClient {
    public final Context context;
    public final String fileName;
    public final Executor executor;
    public volatile ConfigContainer current;

    public ConfigCacheClient(Context context, String fileName, Executor executor) {
        this.context = context;
        this.fileName = fileName;
        this.executor = executor;
    }

    public Task<ConfigContainer> get() {
        return Tasks.call(executor, new TaskCallable(-1, this));
    }

    /**
     * Writes the file on the calling thread and returns a finished task, where Remote Config's
     * cache writes on its executor.
     */
    public Task<ConfigContainer> put(ConfigContainer container) {
        synchronized (this) {
            try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                out.write(container.json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ex) {
                return Tasks.forException(ex);
            }
        }
        current = container;
        return Tasks.forResult(container);
    }

    // Blocking read: the container in memory, else the stored one.
    public ConfigContainer read() {
        if (current == null) {
            try {
                current = (ConfigContainer) new TaskCallable(-1, this).call();
            } catch (IOException ex) {
                return null;
            }
        }
        return current;
    }
}
