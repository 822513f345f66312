// Stand-in for WorkManager's NetworkConnectedController: work that needs a network waits while
// none is connected.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class d_2 extends c_2<NetworkState> {
    public d_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.networkType == 1;
    }

    @Override
    public boolean c(NetworkState state) {
        return !state.connected;
    }
}
