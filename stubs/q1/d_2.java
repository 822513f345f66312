// Stand-in for WorkManager's NetworkConnectedController: work that needs a network waits while
// none is connected.
package q1;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import r1.Trackers.NetworkState;
import workdata.WorkItem;

public final class d_2 extends c_2<NetworkState> {
    public d_2(Context context, TaskExecutor taskExecutor) {
        super(r1.Trackers.get(context).network);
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
