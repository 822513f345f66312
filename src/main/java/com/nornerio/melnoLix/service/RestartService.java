/*
 * Receives the repeating alarm that LockscreenService.onDestroy schedules. On the restart action
 * it starts LockscreenService again when AppState's isLockscreen is set, and it ignores any other
 * action.
 */
package com.nornerio.melnoLix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppState;
import app.util.Logger;

public class RestartService extends BroadcastReceiver {

    public static Logger log = Logger.forTag("RestartService");

    @Override
    public void onReceive(Context context, Intent intent) {

        log.getClass();

        if (intent.getAction().equals("ACTION.RESTART.LOCKSCREEN_SERVICE")){
            log.getClass();
            AppState appState = AppState.getInstance(context);
            if (appState.isLockscreen) {
                Intent i = new Intent(context,LockscreenService.class);
                context.startService(i);
            }
        }
    }
}
