// Stand-in for WorkManager's TaskExecutor. The trackers here get their readings on the main
// thread from broadcasts, so nothing is run on it.
package w1;

public interface a_2 {
}
