// Stands in for play-services-appset's internal app set ID client (not served); c holds the local fallback client
package appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class AppSetIdClient {
    public Object c;
    final String id = UUID.randomUUID().toString();

    public Task getAppSetId() {
        return Tasks.forResult(id);
    }
}
