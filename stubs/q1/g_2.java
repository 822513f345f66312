// Stand-in for WorkManager's NetworkUnmeteredController: work that needs an unmetered network
// waits while the network is metered or gone.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class g_2 extends c_2<NetworkState> {
    public g_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.networkType == 2;
    }

    @Override
    public boolean c(NetworkState state) {
        return !state.connected || state.metered;
    }
}
