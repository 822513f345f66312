// Stand-in for androidx.work.impl.constraints.controllers.NetworkMeteredController: work that needs
// a metered network waits while the network is unmetered or gone.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkSpec item) {
        return item.networkType == 4;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Checks metering at every API level; WorkManager checks only connection below API 26.
        return !state.connected || !state.metered;
    }
}
