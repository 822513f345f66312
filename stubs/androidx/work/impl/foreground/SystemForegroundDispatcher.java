// Stand-in for androidx.work.impl.foreground.SystemForegroundDispatcher: the foreground work it
// tracks (mWorkSpecById by id, mTrackedWorkSpecs as a set, guarded by mLock) and the constraints
// tracker mConstraintsTracker that watches that work and tells it which work is held back.
package androidx.work.impl.foreground;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import work.constraints.WorkConstraintsTracker;

public class SystemForegroundDispatcher implements WorkConstraintsCallback {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new LinkedHashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new HashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker;

    public SystemForegroundDispatcher(Context context, TaskExecutor taskExecutor) {
        mConstraintsTracker = new WorkConstraintsTracker(context, taskExecutor, this);
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
    }

    /** Stopping the work is WorkManager's part, which is not here; the unmet work is logged. */
    @Override
    public void onAllConstraintsNotMet(List<String> workSpecIds) {
        for (String workSpecId : workSpecIds) {
            Logger.get().debug(WorkConstraintsTracker.TAG,
                    "Constraints unmet for WorkSpec " + workSpecId);
        }
    }
}
