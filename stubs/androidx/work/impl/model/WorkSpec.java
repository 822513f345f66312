// Stand-in for WorkManager's WorkSpec: one piece of work and the device conditions it waits for.
package androidx.work.impl.model;

public class WorkSpec {
    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    /** 0 any or none, 1 connected, 2 unmetered, 3 not roaming, 4 metered. */
    public int networkType;

    public WorkSpec(String id) {
        this.id = id;
    }

    /** Whether the work waits for a device condition, so its constraints need tracking. */
    public boolean hasConstraints() {
        // Idle and content-URI constraints are not counted, unlike WorkManager.
        return requiresCharging || requiresBatteryNotLow || requiresStorageNotLow || networkType != 0;
    }
}
