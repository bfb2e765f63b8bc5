// Stands in for the install referrer library's client (InstallReferrerClientImpl), whose state StartPage drives itself.
package referrer;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public class ReferrerClient {
    /// 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int state;
    public Context context;
    public IGetInstallReferrerService service;
    public ServiceConnection connection;

    public ReferrerDetails getInstallReferrer () throws RemoteException {
        if (state != 2 || service == null || connection == null)
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        try {
            return new ReferrerDetails(service.c(request));
        } catch (RemoteException e) {
            state = 0;
            throw e;
        }
    }

    public void endConnection () {
        state = 3;
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
