// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController: the ids of the
// work with one constraint (mMatchingWorkSpecIds), the latest reading (mCurrentValue) of the
// shared tracker (mTracker) that follows it, and whom it reports to (mCallback).
package androidx.work.impl.constraints.controllers;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintController<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintController");

    public final List<String> mMatchingWorkSpecIds = new ArrayList<>();
    /** Null until the tracker has a reading. */
    public T mCurrentValue;
    public final ConstraintTracker<T> mTracker;
    public OnConstraintUpdatedCallback mCallback;

    protected ConstraintController(ConstraintTracker<T> tracker) {
        mTracker = tracker;
    }

    /** Whether the item has this controller's constraint. */
    public abstract boolean hasConstraint(WorkSpec item);

    /** Whether the reading keeps work with this constraint from running. */
    public abstract boolean isConstrained(T value);

    /** Tracks the given items that have this constraint; listens to the tracker while any do. */
    public void replace(Iterable<WorkSpec> workItems) {
        mMatchingWorkSpecIds.clear();
        for (WorkSpec item : workItems) {
            if (hasConstraint(item)) {
                mMatchingWorkSpecIds.add(item.id);
            }
        }
        if (mMatchingWorkSpecIds.isEmpty()) {
            mTracker.removeListener(this);
        } else {
            mTracker.addListener(this);
        }
        updateCallback(mCallback, mCurrentValue);
    }

    /** Reports to callback whether the reading constrains the tracked work. */
    public void updateCallback(OnConstraintUpdatedCallback callback, T value) {
        if (callback != null && !mMatchingWorkSpecIds.isEmpty()) {
            // A null reading counts as met here; WorkManager treats no reading as not met.
            boolean constrained = value != null && isConstrained(value);
            Logger.get().debug(TAG, String.format("Work %s %s by %s", mMatchingWorkSpecIds,
                    constrained ? "constrained" : "not constrained", getClass().getSimpleName()));
            if (constrained) {
                callback.onConstraintNotMet(new ArrayList<>(mMatchingWorkSpecIds));
            } else {
                callback.onConstraintMet(new ArrayList<>(mMatchingWorkSpecIds));
            }
        }
    }

    /** Takes a new reading from the tracker. */
    public void onConstraintChanged(T value) {
        mCurrentValue = value;
        updateCallback(mCallback, value);
    }

    /** Told about a controller's readings. */
    public interface OnConstraintUpdatedCallback {
        /** The tracked work is no longer held back by this controller. */
        void onConstraintMet(List<String> workSpecIds);

        /** The tracked work is held back by this controller. */
        void onConstraintNotMet(List<String> workSpecIds);
    }
}
