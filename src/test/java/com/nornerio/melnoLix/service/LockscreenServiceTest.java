package com.nornerio.melnoLix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.nornerio.melnoLix.activity.Lockscreen_01;
import com.nornerio.melnoLix.activity.Lockscreen_02;
import com.nornerio.melnoLix.activity.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.english.EnglishDao;
import app.util.AppState;
import app.util.DialogHelper;
import app.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockscreenServiceTest {

    Application app;
    SettingActivity settings;
    LockscreenService service;

    @Before
    public void startService() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        // Cleared so that a lock screen left from an earlier test is not seen as still shown.
        Lockscreen_01.sInstance = null;
        Lockscreen_02.sInstance = null;
        app = RuntimeEnvironment.getApplication();
        // Built but never created. It serves only as the Context for putIntPreference.
        settings = Robolectric.buildActivity(SettingActivity.class).get();
        EnglishDao.getInstance(app);
        // Five words in book 1, which "-1,1" selects.
        for (String word : new String[] {"one", "two", "three", "four", "five"}) {
            EnglishDao.insertWord(1, word, "뜻 " + word);
        }
        Preferences.putStringPreference(app, "mIsLockscreen", "TRUE");
        Preferences.putStringPreference(app, "mSelectedWords", "-1,1");
        service = Robolectric.buildService(LockscreenService.class).create().get();
    }

    /**
     * Sends a screen broadcast and drains the looper so the service's receiver runs. Returns the
     * next started activity, or null if none was started.
     */
    private Intent screen(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffOpensTheThemesScreenAndScreenOnInTheSameHourClosesIt() {
        assertEquals("영단어 공부하기", shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.title").toString());
        Preferences.putIntPreference(2, settings, "mShowMode");
        // Mode 2 with the cycle date set to now means screen-on in the same hour closes the
        // screen.
        Preferences.putStringPreference(app, "mLockscreenCycleDate", DialogHelper.currentTimestamp());

        Intent opened = screen(Intent.ACTION_SCREEN_OFF);
        assertEquals(Lockscreen_01.class.getName(), opened.getComponent().getClassName());
        Lockscreen_01 list = Robolectric.buildActivity(Lockscreen_01.class, opened).setup().get();
        assertFalse(list.isFinishing());
        screen(Intent.ACTION_SCREEN_ON);
        assertTrue(list.isFinishing());
        assertNull(Lockscreen_01.sInstance);

        // Themes 11 and 12 open Lockscreen_02, while the unset theme opens Lockscreen_01.
        for (int theme : new int[] {11, 12}) {
            Preferences.putIntPreference(theme, settings, "mLockscreenTheme");
            assertEquals(Lockscreen_02.class.getName(), screen(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());
        }
    }

    /** Whether a shown lock screen stays on screen-on under the show mode and last-shown time. */
    private boolean stays(int showMode, String lastShown) {
        // The extra "1" opens the list as a preview, the way the settings screen does, rather than
        // from screen-off.
        Intent preview = new Intent(app, Lockscreen_01.class).putExtra(Lockscreen_01.intentExtraFromSetting, "1");
        Lockscreen_01 list = Robolectric.buildActivity(Lockscreen_01.class, preview).setup().get();
        AppState.instance.showMode = showMode;
        AppState.instance.lockscreenCycleDate = lastShown;
        screen(Intent.ACTION_SCREEN_ON);
        return !list.isFinishing();
    }

    @Test
    public void showModeRulesDecideOnScreenOnWhetherTheScreenStays() {
        // Cycle dates use yyyyMMddHHmmss, so 14:30:00 on a day is written as that day's digits
        // followed by "143000".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        String thisHour = format.format(new Date(now));
        String hourAgo = format.format(new Date(now - 3600 * 1000L));
        String threeHoursAgo = format.format(new Date(now - 3 * 3600 * 1000L));
        String nextHour = format.format(new Date(now + 3600 * 1000L));
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date(now)));
        // Mode 1, and mode 3 outside its hour, depend on the clock being within hours 9 to 18
        // inclusive, so those expectations are worked out at run time.
        boolean workingHours = hour >= 9 && hour <= 18;

        // Mode 0 always stays. Mode 2 stays unless the screen was shown this hour. Mode 4 stays
        // when the date is empty or unreadable or 3 hours old, and closes 1 hour back or when the
        // date lies in the future.
        assertTrue(stays(0, thisHour));
        assertEquals(workingHours, stays(1, ""));
        assertTrue(stays(2, ""));
        assertFalse(stays(2, thisHour));
        assertTrue(stays(2, hourAgo));
        assertFalse(stays(3, thisHour));
        assertEquals(workingHours, stays(3, hourAgo));
        assertTrue(stays(4, ""));
        assertFalse(stays(4, hourAgo));
        assertTrue(stays(4, threeHoursAgo));
        assertFalse(stays(4, nextHour));
        assertTrue(stays(4, "notadate!!"));

        Intent preview = new Intent(app, Lockscreen_01.class).putExtra(Lockscreen_01.intentExtraFromSetting, "1");
        Lockscreen_01 list = Robolectric.buildActivity(Lockscreen_01.class, preview).setup().get();
        // A ringing call closes the shown screen, and even mode 0 stops staying until the call
        // state is idle again.
        service.callStateCallback.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(list.isFinishing());
        assertFalse(stays(0, ""));
        service.callStateCallback.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(stays(0, ""));
    }
}
