// Stand-in for WorkManager's BatteryNotLowController: work that needs a battery that is not low
// waits while it is low.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class b_2 extends c_2<Boolean> {
    public b_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).batteryNotLow);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.requiresBatteryNotLow;
    }

    @Override
    public boolean c(Boolean notLow) {
        return !notLow;
    }
}
