// Stand-in for androidx.work.impl.constraints.controllers.NetworkConnectedController: work that
// needs a network waits while none is connected.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkSpec item) {
        return item.networkType == 1;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Ignores validation; WorkManager on API 26+ also needs a validated network.
        return !state.connected;
    }
}
