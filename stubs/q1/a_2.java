// Stand-in for WorkManager's BatteryChargingController: work that needs charging waits while the
// device is not charging.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class a_2 extends c_2<Boolean> {
    public a_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).charging);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.requiresCharging;
    }

    @Override
    public boolean c(Boolean charging) {
        return !charging;
    }
}
