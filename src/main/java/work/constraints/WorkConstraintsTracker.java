package work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Each listed controller reports to this tracker; the callback receives the combined result.
 */
public final class WorkConstraintsTracker implements q1.c_2.a_2 {
    public static final String d = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback a;
    public final q1.c_2<?>[] b;

    public final Object c;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor,
            WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        a = callback;
        // Every controller shares the application context and task executor; the array order sets
        // the order in which a() checks them.
        b = new q1.c_2[]{
                new q1.a_2(appContext, taskExecutor),
                new q1.b_2(appContext, taskExecutor),
                new q1.h_2(appContext, taskExecutor),
                new q1.d_2(appContext, taskExecutor),
                new q1.g_2(appContext, taskExecutor),
                new q1.f_2(appContext, taskExecutor),
                new q1.e_2(appContext, taskExecutor)
        };
        // Lock guarding all three public methods, so replacing, clearing and querying controller
        // state never interleave.
        c = new Object();
    }

    /**
     * Detaches every controller, hands it the new work and attaches it again.
     */
    public final void b(Collection workSpecs) {
        // Three passes: detach every listener, then replace the work, then reattach, so no
        // controller calls back with a half-updated set.
        synchronized (c) {
            for (q1.c_2 controller : b) {
                if (controller.d != null) {
                    controller.d = null;
                    // Passing null detaches this tracker, using the controller's last value.
                    controller.e(null, controller.b);
                }
            }
            for (q1.c_2<?> controller : b) {
                controller.d(workSpecs);
            }
            for (q1.c_2 controller : b) {
                if (controller.d != this) {
                    controller.d = this;
                    // Reattaching passes the current value so the controller can report at once.
                    controller.e(this, controller.b);
                }
            }
        }
    }

    /**
     * Clears the work tracked by every controller and stops its tracker once nothing listens to it.
     */
    public final void c() {
        synchronized (c) {
            for (q1.c_2 controller : b) {
                // Controllers with no work are skipped, so calling this twice is harmless.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    ConstraintTracker tracker = controller.c;
                    // The shared tracker is locked on its own object because other controllers may
                    // register or leave it at the same time.
                    synchronized (tracker.mLock) {
                        // Only the last controller leaving stops the tracker; a controller that
                        // was not registered changes nothing.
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
    public final boolean a(String workSpecId) {
        synchronized (c) {
            for (q1.c_2 controller : b) {
                // A null value means no reading yet, and such a controller never blocks the work.
                Object t = controller.b;
                if (t != null && controller.c(t)
                        && controller.a.contains(workSpecId)) {
                    Logger.get().debug(d,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // True when no controller both has a reading that constrains and tracks this id.
            return true;
        }
    }

    /**
     * Hands the callback the work that no other controller holds back either.
     */
    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (c) {
            ArrayList<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (a(workSpecId)) {
                    Logger.get().debug(d, String.format("Constraints met for %s", workSpecId));
                    unconstrained.add(workSpecId);
                }
            }
            a.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (c) {
            a.onAllConstraintsNotMet(workSpecIds);
        }
    }

}
