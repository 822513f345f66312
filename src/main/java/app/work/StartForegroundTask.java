/*
 * Moves a SystemForegroundService into the foreground, as a Runnable, using the notification id,
 * notification and service type captured at construction.
 */
package app.work;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * A {@link Runnable} that starts a {@link Service} in the foreground by calling
 * {@link Service#startForeground(int, Notification)} on it.
 */

public final class StartForegroundTask implements Runnable {

    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;
    public final SystemForegroundService mService;

    public StartForegroundTask(
            SystemForegroundService service,
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        mService = service;
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // The three-argument startForeground exists from API 29 (Q); older releases use the
        // two-argument form, and mForegroundServiceType is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mService.startForeground(
                    mNotificationId, mNotification, mForegroundServiceType);
        } else {
            mService.startForeground(mNotificationId, mNotification);
        }
    }
}
