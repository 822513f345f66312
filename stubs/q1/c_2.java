// Stand-in for WorkManager's ConstraintController: the ids of the work with one constraint (a),
// the latest reading (b) of the shared tracker (c) that follows it, and whom it reports to (d).
package q1;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.List;

import workdata.WorkItem;

public abstract class c_2<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintController");

    public final List<String> a = new ArrayList<>();
    /** Null until the tracker has a reading. */
    public T b;
    public final ConstraintTracker<T> c;
    public a_2 d;

    protected c_2(ConstraintTracker<T> tracker) {
        c = tracker;
    }

    /** Whether the item has this controller's constraint. */
    public abstract boolean hasConstraint(WorkItem item);

    /** Whether the reading keeps work with this constraint from running. */
    public abstract boolean c(T value);

    /** Tracks the given items that have this constraint; listens to the tracker while any do. */
    public void d(Iterable<?> workItems) {
        a.clear();
        for (Object item : workItems) {
            if (hasConstraint((WorkItem) item)) {
                a.add(((WorkItem) item).id);
            }
        }
        if (a.isEmpty()) {
            c.removeListener(this);
        } else {
            c.addListener(this);
        }
        e(d, b);
    }

    /** Reports to callback whether the reading constrains the tracked work. */
    public void e(a_2 callback, T value) {
        if (callback != null && !a.isEmpty()) {
            boolean constrained = value != null && c(value);
            Logger.get().debug(TAG, String.format("Work %s %s by %s", a,
                    constrained ? "constrained" : "not constrained", getClass().getSimpleName()));
            if (constrained) {
                callback.onConstraintNotMet(new ArrayList<>(a));
            } else {
                callback.onConstraintMet(new ArrayList<>(a));
            }
        }
    }

    /** Takes a new reading from the tracker. */
    public void onConstraintChanged(T value) {
        b = value;
        e(d, value);
    }

    /** Told about a controller's readings. */
    public interface a_2 {
        /** The tracked work is no longer held back by this controller. */
        void onConstraintMet(List<String> workSpecIds);

        /** The tracked work is held back by this controller. */
        void onConstraintNotMet(List<String> workSpecIds);
    }
}
