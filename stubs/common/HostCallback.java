// Stands in for play-services-tasks' internal combined listener that Tasks.await waits with.
package common;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface HostCallback extends OnCanceledListener, OnFailureListener, OnSuccessListener {
}
