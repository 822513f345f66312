package app.work;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * A {@link Runnable} that removes a notification tracked by this {@link SystemForegroundService}.
 *
 */

public final class CancelNotificationTask implements Runnable {
    public final int mNotificationId;
    public final SystemForegroundService mService;
    public CancelNotificationTask(SystemForegroundService service, int notificationId) {
        mService = service;
        mNotificationId = notificationId;
    }

    @Override
    public final void run() {
        // Cancels by id only, using the id captured at construction.
        mService.mNotificationManager.cancel(mNotificationId);
    }
}
