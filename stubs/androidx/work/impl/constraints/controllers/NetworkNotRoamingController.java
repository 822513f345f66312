// Stand-in for androidx.work.impl.constraints.controllers.NetworkNotRoamingController: work that
// needs a network that is not roaming waits while it roams or is gone.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.trackers.Trackers.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context).network);
    }

    @Override
    public boolean hasConstraint(WorkSpec item) {
        return item.networkType == 3;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Checks roaming at every API level; WorkManager checks only connection below API 24.
        return !state.connected || state.roaming;
    }
}
