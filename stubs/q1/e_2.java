// Stand-in for WorkManager's NetworkMeteredController: work that needs a metered network waits
// while the network is unmetered or gone.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class e_2 extends c_2<NetworkState> {
    public e_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.networkType == 4;
    }

    @Override
    public boolean c(NetworkState state) {
        return !state.connected || !state.metered;
    }
}
