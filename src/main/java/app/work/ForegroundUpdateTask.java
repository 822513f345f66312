package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

/**
 * A {@link Runnable} that loads a work item from the {@link WorkDatabase} and, when it needs
 * tracking, adds it to the tracked set of the {@link SystemForegroundDispatcher}.
 */
public final class ForegroundUpdateTask implements Runnable {
    public final WorkDatabase workDatabase;
    public final String workSpecId;
    public final SystemForegroundDispatcher tracker;


    public ForegroundUpdateTask(
            SystemForegroundDispatcher tracker,
            WorkDatabase workDatabase,
            String workSpecId) {

        this.tracker = tracker;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // The lookup runs outside the lock, and only the tracker updates are synchronized.
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);

        // Missing items and items that do not need tracking are ignored.
        if (workSpec != null && workSpec.hasConstraints()) {
            // Store the item and hand the updated tracked set to the tracker
            synchronized (tracker.mLock) {
                tracker.mWorkSpecById.put(workSpecId, workSpec);
                tracker.mTrackedWorkSpecs.add(workSpec);
                // Called under the same lock after the add, so it receives the set with this item
                // included.
                tracker.mConstraintsTracker.replace(tracker.mTrackedWorkSpecs);
            }
        }
    }
}
