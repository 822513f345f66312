// Stand-in for the client of the remote ad request service. connect() binds, on the looper, to
// the service in services.ServiceRegistry and reports either a connection or a failure.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class AdRequestServiceClient {
    /** Told when the client is connected. */
    public interface ConnectionCallbacks {
        void onConnected();
    }

    /** Told when the client cannot connect. */
    public interface FailedListener {
        void onConnectionFailed(common.ConnectionError error);
    }

    public final Context context;
    private final Handler handler;
    private final ConnectionCallbacks connectionCallbacks;
    private final FailedListener failedListener;
    private AdRequestService service;

    public AdRequestServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            FailedListener failedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public void connect() {
        handler.post(() -> {
            service = services.ServiceRegistry.instance.adRequestService;
            if (service == null) {
                failedListener.onConnectionFailed(new common.ConnectionError(common.ConnectionError.SERVICE_MISSING));
            } else {
                connectionCallbacks.onConnected();
            }
        });
    }

    public AdRequestService getService() throws RemoteException {
        if (service == null) {
            throw new RemoteException("Not connected");
        }
        return service;
    }
}
