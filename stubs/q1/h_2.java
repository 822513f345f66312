// Stand-in for WorkManager's StorageNotLowController: work that needs storage that is not low
// waits while it is low.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class h_2 extends c_2<Boolean> {
    public h_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).storageNotLow);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.requiresStorageNotLow;
    }

    @Override
    public boolean c(Boolean notLow) {
        return !notLow;
    }
}
