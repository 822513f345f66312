// Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor. The trackers here get their
// readings on the main thread from broadcasts, so nothing is run on it.
package androidx.work.impl.utils.taskexecutor;

public interface TaskExecutor {
}
