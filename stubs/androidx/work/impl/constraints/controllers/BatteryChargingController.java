// Stand-in for androidx.work.impl.constraints.controllers.BatteryChargingController: work that
// needs charging waits while the device is not charging.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        // taskExecutor is ignored; WorkManager hands it to its trackers.
        super(Trackers.get(context).charging);
    }

    @Override
    public boolean hasConstraint(WorkSpec item) {
        return item.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean charging) {
        return !charging;
    }
}
