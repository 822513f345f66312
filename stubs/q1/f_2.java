// Stand-in for WorkManager's NetworkNotRoamingController: work that needs a network that is not
// roaming waits while it roams or is gone.
package q1;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import workdata.WorkItem;

public final class f_2 extends c_2<NetworkState> {
    public f_2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkItem item) {
        return item.networkType == 3;
    }

    @Override
    public boolean c(NetworkState state) {
        return !state.connected || state.roaming;
    }
}
