/*
 * Submits the stored request to a remote service once the connection is up. Any failure, whether
 * while submitting or while connecting, sets RequestFailure(1) on the result. The lock, connected
 * flag, request and result come from the base class.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

public final class RemoteAdRequestClient extends RemoteServiceTask {
    public RemoteAdRequestClient(final Context context) {
        final Looper looper = services.ServiceRegistry.instance.looperProvider.getLooper();
        this.client = new AdRequestServiceClient(context, looper, this, this);
    }

    @Override
    public final void onConnected() {
        // The connected flag is set under the lock before submitting, so only the first
        // onConnected call submits, even when that submission throws.
        synchronized (this.lock) {
            if (this.connected) {
                return;
            }
            this.connected = true;
            try {
                final AdRequestService service = (AdRequestService) this.client.getService();
                AdRequestCallback callback = new AdRequestCallback(this);
                service.submitRequest(this.request, callback);
            } catch (final RemoteException | IllegalArgumentException e) {
                this.result.setError(new RequestFailure(1));
            } catch (final Throwable e) {
                services.ServiceRegistry.instance.exceptionReporter.report("RemoteAdRequestClientTask.onConnected", e);
                this.result.setError(new RequestFailure(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(final common.ConnectionError error) {
        Logger.log("Cannot connect to remote service, fallback to local instance.");
        this.result.setError(new RequestFailure(1));
    }
}
