// Stands in for play-services-appset's internal app set ID client (not served); c holds the local fallback client
package z4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class e {
    public Object c;
    final String id = UUID.randomUUID().toString();

    public Task a() {
        return Tasks.forResult(id);
    }
}
