package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nornerio.melnoLix.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void loadReadsBackWhatTheListenersSaved() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).get();
        // Clearing the flag keeps state loaded by an earlier test in the same JVM from standing in
        // for a fresh load.
        AppState.instance.loaded = false;
        // Nothing has been saved yet, so these are the defaults: transparency 100 and the stock
        // theme colour.
        assertEquals(100, AppState.getInstance(activity).transRate);
        assertEquals("#344952", AppState.instance.getThemeColor());

        Preferences.putBooleanPreference(activity, "mIsLockscreen", true);
        Preferences.putBooleanPreference(activity, "mIsFrontLockscreen", true);
        Preferences.putIntPreference(12, activity, "mLockscreenTheme");
        Preferences.putIntPreference(40, activity, "mLockscreenTransRate");
        Preferences.putIntPreference(3, activity, "mShowMode");
        // Colours are stored without '#'. getThemeColor and getTextColor add it, while
        // colorTextBkgnd and colorTextBkgndDivider keep the raw string.
        Preferences.putStringPreference(activity, "mLockscreenColorBkgnd", "112233");
        Preferences.putStringPreference(activity, "mLockscreenColorBkgndText", "445566");
        Preferences.putStringPreference(activity, "mLockscreenColorTextBkgnd", "778899");
        Preferences.putStringPreference(activity, "mLockscreenColorTextBkgndText", "AABBCC");
        Preferences.putStringPreference(activity, "mLockscreenColorTextBkgndDivider", "DDEEFF");
        Preferences.putStringPreference(activity, "mLockscreenCycleDate", "20260101093000");
        Preferences.putStringPreference(activity, "mSelectedWords", "-1,1,2");

        AppState.getInstance(activity).load(activity);
        AppState state = AppState.instance;
        // After load, state, lockscreenSettings and instance must all be the same object.
        assertSame(state, AppState.state);
        assertSame(state, AppState.lockscreenSettings);
        assertTrue(state.isLockscreen && state.isFrontLockscreen);
        assertEquals(12, state.theme);
        assertEquals(40, state.transRate);
        assertEquals(3, state.showMode);
        assertEquals("#112233", state.getThemeColor());
        assertEquals("#445566", state.getTextColor());
        assertEquals("778899", state.colorTextBkgnd);
        assertEquals("#AABBCC", LockscreenTheme.instance.getTextColor());
        assertEquals("DDEEFF", state.colorTextBkgndDivider);
        assertEquals("20260101093000", state.lockscreenCycleDate);
        assertEquals("-1,1,2", state.selectedWords);
        // colorPrefixes maps a percentage from 0 to 100 to a two-digit hex alpha. For example, 40%
        // of 255 is 102, which is 0x66.
        assertEquals("00", AppState.colorPrefixes[0]);
        assertEquals("66", AppState.colorPrefixes[40]);
        assertEquals("FF", AppState.colorPrefixes[100]);
    }
}
