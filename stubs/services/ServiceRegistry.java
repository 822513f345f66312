// Stand-in for the ad SDK's registry of shared services: the looper clients run on, where
// exceptions are reported, and the ad request service that clients bind to (null when none runs).
package services;

import android.os.Looper;
import android.util.Log;

public final class ServiceRegistry {
    public interface LooperProvider {
        Looper getLooper();
    }

    public interface ExceptionReporter {
        void report(String where, Throwable error);
    }

    public static ServiceRegistry instance = new ServiceRegistry();

    public LooperProvider looperProvider = Looper::getMainLooper;
    public ExceptionReporter exceptionReporter = (where, error) -> Log.w("ServiceRegistry", where, error);
    public app.core.AdRequestService adRequestService;
}
