// Stand-in for the remote ad request service's interface.
package app.core;

import android.os.RemoteException;

public interface AdRequestService {
    void submitRequest(Object request, AdRequestCallback callback) throws RemoteException;
}
