// Stands in for play-services-base's RemoteCall (that library is not served).
package api;

import android.os.RemoteException;

public interface ClientCall {
    void accept(Object client, Object completion) throws RemoteException;
}
