package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Covers the foreground-service tasks and the constraint tracking done by the foreground
 * dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    @Test
    public void foregroundTasksStartNotifyAndCancel() {
        SystemForegroundService service =
                Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new Notification.Builder(service, "work")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();

        // The service must go foreground with exactly this notification and id 7.
        new StartForegroundTask(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                .run();
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());

        // The notification is posted and cancelled under id 8 through the service's own
        // notification manager.
        new NotifyTask(service, 8, notification).run();
        assertSame(notification, shadowOf(service.mNotificationManager).getNotification(8));
        new CancelNotificationTask(service, 8).run();
        assertNull(shadowOf(service.mNotificationManager).getNotification(8));
    }

    /**
     * Level 50 of 100 is the same in every call, so only the charging status differs between
     * broadcasts.
     */
    private static Intent battery(int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Test
    public void trackedWorkIsConstrainedWhileItsConditionFails() {
        Application app = RuntimeEnvironment.getApplication();
        // The device starts discharging with no active network, so the charging and network
        // constraints both begin unmet.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WorkDatabase database = new WorkDatabase();
        WorkSpec charge = new WorkSpec("charge");
        charge.requiresCharging = true;
        WorkSpec online = new WorkSpec("online");
        // networkType 1 is what puts this spec under the network constraint checked below.
        online.networkType = 1;
        database.workSpecDao().insertWorkSpec(charge);
        database.workSpecDao().insertWorkSpec(online);
        // "free" has no constraints, so it must not be tracked.
        database.workSpecDao().insertWorkSpec(new WorkSpec("free"));
        List<String> met = new ArrayList<>();
        List<String> notMet = new ArrayList<>();
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher(app, new TaskExecutor() {}) {
            @Override
            public void onAllConstraintsMet(List<String> workSpecIds) {
                met.addAll(workSpecIds);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> workSpecIds) {
                notMet.addAll(workSpecIds);
            }
        };

        // "missing" was never inserted. Its update task has to pass over it without throwing or
        // tracking anything.
        for (String id : new String[] {"charge", "online", "free", "missing"}) {
            new ForegroundUpdateTask(dispatcher, database, id).run();
        }
        // Only constrained specs are tracked, and they are indexed by id.
        assertEquals(Set.of(charge, online), dispatcher.mTrackedWorkSpecs);
        assertEquals(Set.of("charge", "online"), dispatcher.mWorkSpecById.keySet());
        assertFalse(dispatcher.mConstraintsTracker.areAllConstraintsMet("charge"));
        assertFalse(dispatcher.mConstraintsTracker.areAllConstraintsMet("online"));
        // An id that is not tracked counts as having all constraints met.
        assertTrue(dispatcher.mConstraintsTracker.areAllConstraintsMet("free"));
        // containsAll is used because the callback order, and possibly repeats, are not fixed.
        assertTrue(notMet.containsAll(List.of("charge", "online")));
        assertTrue(met.isEmpty());

        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        // The new sticky broadcast reaches the tracker through the main looper, so the looper must
        // be idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dispatcher.mConstraintsTracker.areAllConstraintsMet("charge"));
        // Only "charge" becomes met, because "online" still has no network.
        assertEquals(List.of("charge"), met);

        // After reset nothing is tracked, so even "online" reads as met.
        dispatcher.mConstraintsTracker.reset();
        assertTrue(dispatcher.mConstraintsTracker.areAllConstraintsMet("online"));
    }
}
