// Stand-in for androidx.work.impl.constraints.WorkConstraintsCallback: the owner of a
// WorkConstraintsTracker, told which work may run and which is held back.
package androidx.work.impl.constraints;

import java.util.List;

public interface WorkConstraintsCallback {
    /** Every constraint of this work is met. */
    void onAllConstraintsMet(List<String> workSpecIds);

    /** A constraint of this work is not met. */
    void onAllConstraintsNotMet(List<String> workSpecIds);
}
