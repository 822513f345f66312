/*
 * Starts the lockscreen service once the device finishes booting. It acts only on
 * ACTION_BOOT_COMPLETED. It loads the saved AppState and, when isLockscreen is set, sets keepAlive
 * and starts LockscreenService. Any exception while loading or starting is printed and swallowed,
 * so the receiver returns normally.
 */
package com.nornerio.melnoLix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.util.AppState;
import app.util.Logger;

public class BootReceiver extends BroadcastReceiver {

    public static Logger log = Logger.forTag("BootReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            try {
                AppState.getInstance(context).load(context);
                log.getClass();
                if (AppState.instance.isLockscreen) {
                    log.getClass();
                    // keepAlive is the flag LockscreenService.onDestroy checks before it schedules
                    // its restart alarm.
                    AppState.instance.keepAlive = true;
                    // From API 26 a service started from the background must be a foreground
                    // service, and LockscreenService meets that by calling startForeground in
                    // onCreate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, new Intent(context, LockscreenService.class));
                    }
                    else {
                        Intent i = new Intent(context, LockscreenService.class);
                        context.startService(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                log.getClass();
            }
        }
    }
}
