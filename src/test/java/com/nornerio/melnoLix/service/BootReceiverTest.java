package com.nornerio.melnoLix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.util.AppState;
import app.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsTheServiceOnlyWhenTheLockScreenIsOnAndTheRestartAlarmStartsItAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // loaded = false makes AppState reread preferences. keepAlive starts false so the test can
        // show the receiver setting it.
        AppState.instance.loaded = false;
        AppState.instance.keepAlive = false;
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new BootReceiver().onReceive(app, boot);
        // mIsLockscreen is not stored yet, so boot starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        Preferences.putStringPreference(app, "mIsLockscreen", "TRUE");
        new BootReceiver().onReceive(app, boot);
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(AppState.instance.keepAlive);

        // Destroying the service schedules a repeating alarm every 10 s (10 * 1000 ms). Handing
        // its saved intent to RestartService starts the service again.
        Robolectric.buildService(LockscreenService.class).create().destroy();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(10 * 1000L, alarm.interval);
        new RestartService().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
