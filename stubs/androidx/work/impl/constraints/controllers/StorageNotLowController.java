// Stand-in for androidx.work.impl.constraints.controllers.StorageNotLowController: work that needs
// storage that is not low waits while it is low.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        // taskExecutor is ignored; WorkManager hands it to its trackers.
        super(Trackers.get(context).storageNotLow);
    }

    @Override
    public boolean hasConstraint(WorkSpec item) {
        return item.requiresStorageNotLow;
    }

    @Override
    public boolean isConstrained(Boolean notLow) {
        return !notLow;
    }
}
