/*
 * Combines WorkManager constraint controllers for battery, storage and network, and tells a
 * WorkConstraintsCallback which work has every constraint met. replace() gives all controllers the
 * new work and attaches this tracker as their callback. Controllers then report through
 * onConstraintMet and onConstraintNotMet. Met reports are filtered through areAllConstraintsMet,
 * because one controller being met says nothing of the others. Every method takes mLock;
 * onConstraintMet calls areAllConstraintsMet while holding it, which works because Java monitors
 * are reentrant.
 */
package work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.ConstraintController.OnConstraintUpdatedCallback;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WorkConstraintsTracker implements OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback mCallback;
    public final ConstraintController<?>[] mConstraintControllers;

    /**
     * Guards the controllers' callback, work sets and values against calls from several threads.
     */
    public final Object mLock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor,
            WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        mCallback = callback;
        // Every controller shares the application context and task executor; the array order sets
        // the order in which areAllConstraintsMet() checks them.
        mConstraintControllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        mLock = new Object();
    }

    /**
     * Detaches every controller, hands it the new work and attaches it again.
     */
    public final void replace(Collection<WorkSpec> workSpecs) {
        synchronized (mLock) {
            for (ConstraintController controller : mConstraintControllers) {
                // Detaches only controllers that have a callback, so none reports to this tracker
                // while the work sets are swapped.
                if (controller.mCallback != null) {
                    controller.mCallback = null;
                    controller.updateCallback(null, controller.mCurrentValue);
                }
            }
            for (ConstraintController<?> controller : mConstraintControllers) {
                // Each controller picks out the work in workSpecs that it constrains.
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : mConstraintControllers) {
                // Reattaches last, passing the current value to updateCallback so each controller
                // can report on the new work.
                if (controller.mCallback != this) {
                    controller.mCallback = this;
                    controller.updateCallback(this, controller.mCurrentValue);
                }
            }
        }
    }

    /**
     * Clears the work tracked by every controller and stops its tracker once nothing listens to it.
     */
    public final void reset() {
        synchronized (mLock) {
            for (ConstraintController controller : mConstraintControllers) {
                // Controllers with no matching work are skipped.
                if (!controller.mMatchingWorkSpecIds.isEmpty()) {
                    controller.mMatchingWorkSpecIds.clear();
                    ConstraintTracker tracker = controller.mTracker;
                    synchronized (tracker.mLock) {
                        // A tracker can have other listeners, so it stops only when this removal
                        // leaves none.
                        if (tracker.mListeners.remove(controller) && tracker.mListeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false as soon as one controller constrains the given work.
     */
    public final boolean areAllConstraintsMet(String workSpecId) {
        synchronized (mLock) {
            for (ConstraintController controller : mConstraintControllers) {
                Object currentValue = controller.mCurrentValue;
                // A null value means no reading yet, which does not count as constrained; for
                // example, work matched by the network-connected controller while its value
                // reports no network returns false.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.mMatchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also true for work that no controller matches.
            return true;
        }
    }

    /**
     * Hands the callback the work that no other controller holds back either.
     */
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (mLock) {
            ArrayList<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrained.add(workSpecId);
                }
            }
            // The callback is called even when every id was filtered out and the list is empty.
            mCallback.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (mLock) {
            // Passed on unfiltered, since one unmet constraint is enough to hold the work back.
            mCallback.onAllConstraintsNotMet(workSpecIds);
        }
    }

}
