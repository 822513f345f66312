// Stand-in for WorkManager's WorkConstraintsCallback: the owner of a WorkConstraintsTracker, told
// which work may run and which is held back.
package p1;

import java.util.List;

public interface c_2 {
    /** Every constraint of this work is met. */
    void onAllConstraintsMet(List<String> workSpecIds);

    /** A constraint of this work is not met. */
    void onAllConstraintsNotMet(List<String> workSpecIds);
}
