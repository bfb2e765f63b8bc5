// Stands in for the install referrer library's service connection; kind 1 wraps the Play Store's referrer binder.
package binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import referrer.ReferrerClient;
import settings.AppHelper;

public class ReferrerConnection implements ServiceConnection {
    public final int kind;
    public final ReferrerClient client;
    public final AppHelper listener;

    public ReferrerConnection (int kind, ReferrerClient client, AppHelper listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected (ComponentName name, IBinder binder) {
        client.service = IGetInstallReferrerService.Stub.b(binder);
        client.state = 2;
        listener.onSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected (ComponentName name) {
        // Unlike the install referrer library, which also tells its listener of the disconnect,
        // this only clears service and state.
        client.service = null;
        client.state = 0;
    }
}
