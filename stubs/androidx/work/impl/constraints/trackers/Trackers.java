// Stand-in for androidx.work.impl.constraints.trackers.Trackers: the one tracker per device
// condition that the controllers share.
package androidx.work.impl.constraints.trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

public final class Trackers {
    private static Trackers instance;

    private final Context context;
    public final ConstraintTracker<Boolean> charging;
    public final ConstraintTracker<Boolean> batteryNotLow;
    public final ConstraintTracker<Boolean> storageNotLow;
    public final ConstraintTracker<NetworkState> network;

    private Trackers(Context context) {
        this.context = context;
        IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Follows ACTION_BATTERY_CHANGED only; WorkManager on API 23+ follows ACTION_CHARGING and
        // ACTION_DISCHARGING.
        charging = new ConstraintTracker<>(context, battery, intent -> intent == null ? null
                : status(intent) == BatteryManager.BATTERY_STATUS_CHARGING
                || status(intent) == BatteryManager.BATTERY_STATUS_FULL);
        batteryNotLow = new ConstraintTracker<>(context, battery, intent -> intent == null ? null
                : status(intent) == BatteryManager.BATTERY_STATUS_UNKNOWN
                || intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                > 0.15f * intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
        IntentFilter storage = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        storage.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        storageNotLow = new ConstraintTracker<>(context, storage,
                intent -> intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()));
        // Uses CONNECTIVITY_ACTION at every API level; WorkManager uses a network callback from
        // API 24.
        network = new ConstraintTracker<>(context,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), intent -> readNetwork());
    }

    /** The trackers of the application that context belongs to. */
    public static synchronized Trackers get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Trackers(application);
        }
        return instance;
    }

    private static int status(Intent battery) {
        return battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    private NetworkState readNetwork() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        return new NetworkState(connected, manager.isActiveNetworkMetered(), connected && info.isRoaming());
    }

    /** The active network: connected, metered, roaming. */
    public static final class NetworkState {
        public final boolean connected;
        public final boolean metered;
        public final boolean roaming;

        NetworkState(boolean connected, boolean metered, boolean roaming) {
            this.connected = connected;
            this.metered = metered;
            this.roaming = roaming;
        }
    }
}
