package app.work;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * A {@link Runnable} that notifies the system that the {@link Notification} needs to be updated.
 */

public final class NotifyTask implements Runnable {
    public final int mNotificationId;
    public final Notification mNotification;
    public final SystemForegroundService mService;

    public NotifyTask(
            SystemForegroundService service,
            int notificationId,
            Notification notification) {
        mService = service;
        mNotificationId = notificationId;
        mNotification = notification;
    }

    /**
     * Delegates to mService.mNotificationManager with the id and notification fixed at
     * construction.
     */
    @Override
    public final void run() {
        mService.mNotificationManager.notify(mNotificationId, mNotification);
    }
}
