package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.nornerio.melnoLix.R;

import java.util.Arrays;
import java.util.HashSet;

import app.english.EnglishBookDb;
import app.english.EnglishDao;
import app.util.AppState;
import app.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Lockscreen01Test {

    Application app;
    SettingActivity settings;

    /**
     * Every static the lockscreen reads is reset, so each test starts from a fresh database and no
     * open screen.
     */
    @Before
    public void reset() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        Lockscreen_01.sInstance = null;
        app = RuntimeEnvironment.getApplication();
        settings = Robolectric.buildActivity(SettingActivity.class).get();
        EnglishDao.getInstance(app);
    }

    @Test
    public void listsTheChosenBooksWordsInTheSavedColoursAndStampsOnClose() {
        // Words go to books 1, 3 and 2. Only 1 and 3 are listed in mSelectedWords, so the book-2
        // word must not appear.
        EnglishBookDb.db.execSQL("INSERT INTO TB_ENGLISH_BOOK (NAME, TYPE) VALUES (?, ?)", new Object[] {"other", 1});
        EnglishDao.insertWord(1, "apple", "사과");
        EnglishDao.insertWord(3, "pear", "배");
        EnglishDao.insertWord(2, "Not chosen.", "고르지 않음.");
        Preferences.putStringPreference(app, "mSelectedWords", "-1,1,3");
        Preferences.putStringPreference(app, "mLockscreenColorBkgnd", "112233");
        Preferences.putStringPreference(app, "mLockscreenColorBkgndText", "EEDDCC");
        Preferences.putStringPreference(app, "mLockscreenColorTextBkgnd", "102030");
        Preferences.putStringPreference(app, "mLockscreenColorTextBkgndText", "A0B0C0");
        Preferences.putStringPreference(app, "mLockscreenColorTextBkgndDivider", "405060");
        // A transparency of 50 gives alpha 0x80, which appears in the word-list background and
        // divider colours below.
        Preferences.putIntPreference(50, settings, "mLockscreenTransRate");

        Lockscreen_01 screen = Robolectric.buildActivity(Lockscreen_01.class).setup().get();
        assertFalse(screen.isFinishing());
        // Backgrounds and dividers take the transparency alpha, while text stays fully opaque
        // (0xFF).
        assertEquals(0x80102030, ((ColorDrawable) screen.wordList.getBackground()).getColor());
        assertEquals(0xFFEEDDCC, ((TextView) screen.findViewById(R.id.tvTitle)).getCurrentTextColor());
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < screen.wordList.getChildCount(); i++) {
            View row = screen.wordList.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.layoutMain01).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.layoutMain02).getVisibility());
            TextView eng = row.findViewById(R.id.tvEng01);
            TextView kor = row.findViewById(R.id.tvKor01);
            shown.add(eng.getText() + "=" + kor.getText());
            assertEquals(0xFFA0B0C0, eng.getCurrentTextColor());
            assertEquals(0x80405060, ((ColorDrawable) row.findViewById(R.id.tvDivider).getBackground()).getColor());
        }
        // A set is used because the two chosen books' words may appear in either order.
        assertEquals(new HashSet<>(Arrays.asList("apple=사과", "pear=배")), shown);

        // Closing finishes the screen, clears sInstance and stores a 14-character cycle stamp.
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        assertNull(Lockscreen_01.sInstance);
        assertEquals(14, Preferences.getStringPreference(app, "mLockscreenCycleDate", "").length());
    }

    @Test
    public void nothingChosenClosesAtOnceButTheSettingsPreviewShowsTestRows() {
        // With no words chosen the screen finishes at once, but it still writes the cycle stamp.
        assertTrue(Robolectric.buildActivity(Lockscreen_01.class).setup().get().isFinishing());
        assertEquals(14, Preferences.getStringPreference(app, "mLockscreenCycleDate", "").length());

        Preferences.putIntPreference(2, settings, "mLockscreenTheme");
        // Opened from settings as a preview, it shows ten test rows and hides the top bar and the
        // close button.
        Intent intent = new Intent(app, Lockscreen_01.class).putExtra(Lockscreen_01.intentExtraFromSetting, "1");
        Lockscreen_01 preview = Robolectric.buildActivity(Lockscreen_01.class, intent).setup().get();
        assertFalse(preview.isFinishing());
        assertEquals(10, preview.wordList.getChildCount());
        assertEquals("TEST", ((TextView) preview.wordList.getChildAt(9).findViewById(R.id.tvEng01)).getText().toString());
        assertEquals(View.GONE, preview.findViewById(R.id.top).getVisibility());
        assertEquals(View.GONE, preview.closeButton.getVisibility());
    }
}
