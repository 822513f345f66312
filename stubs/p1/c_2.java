// Stand-in for WorkManager's WorkConstraintsCallback: the owner of a WorkConstraintsTracker. The
// tracker here only keeps it; its owner asks the tracker instead of being called.
package p1;

public interface c_2 {
}
