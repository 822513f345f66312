package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.picker.ColorPickerActivity;
import com.nornerio.melnoLix.service.LockscreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.dialog.EnglishBookDialog;
import app.english.EnglishBookDb;
import app.english.EnglishDao;
import app.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The preference file the screens write to. Switches are stored as the strings "TRUE" and
     * "FALSE", not as booleans.
     */
    SharedPreferences spf;

    @Before
    public void reset() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        spf = RuntimeEnvironment.getApplication().getSharedPreferences("SPF_ENGLISH_NOTE", Context.MODE_PRIVATE);
    }

    /**
     * Loads the settings screen and waits for its ad to come and go. The wait sleeps in real time
     * because the ad's messages come from another thread. It gives up after 200 rounds of 10 ms,
     * about 2 s, and returns anyway, leaving the assertions to catch an ad that never finished.
     */
    SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Let the poll task's messages arrive: the ad stand-in loads at once, message 0 shows it
        // and its close callback drops it.
        for (int i = 0; i < 200 && activity.adLoader != null; i++) {
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Swatches are painted with setBackgroundColor, so this reads back full ARGB: a stored
     * "112233" comes back as 0xFF112233.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void opensWithTheSavedValuesTheFirstVisitDialogAndTheAd() {
        // Theme 11 hides the custom colour row, and show mode 3 indexes showModeNames.
        spf.edit().putString("mIsLockscreen", "TRUE").putInt("mLockscreenTheme", 11)
                .putInt("mLockscreenTransRate", 40).putString("mLockscreenColorBkgnd", "112233")
                .putInt("mShowMode", 3).commit();
        SettingActivity activity = open();

        assertEquals(View.VISIBLE, activity.lockscreenLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.lockscreenCycleLayout.getVisibility());
        assertTrue(activity.lockscreenToggle.getToogleStatus());
        // mIsFrontLockscreen was never stored, so the front switch starts off.
        assertFalse(activity.frontLockscreenToggle.getToogleStatus());
        assertEquals(View.GONE, activity.themeColorLayout.getVisibility());
        assertEquals(0xFF112233, color(activity.bkgndColorImage));
        assertEquals(40, ((SeekBar) activity.findViewById(R.id.sbTransRate)).getProgress());
        assertEquals(SettingActivity.showModeNames[3], activity.cycleText.getText().toString());

        // The ad was loaded, shown and closed; the wait indicator is gone.
        assertNull(activity.adLoader);
        assertFalse(activity.isLoading);
        assertEquals(View.GONE, activity.findViewById(R.id.adProgress).getVisibility());

        // Accepting the first-visit dialog stores isFirstSetting. After reset() clears the record
        // of the earlier dialog, a second open must show none.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TRUE", spf.getString("isFirstSetting", ""));
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void togglesThemeTransparencyAndCycleAreSaved() {
        SettingActivity activity = open();
        assertEquals(View.GONE, activity.lockscreenLayout.getVisibility());

        activity.lockscreenToggle.performClick();
        assertEquals("TRUE", spf.getString("mIsLockscreen", ""));
        assertEquals(View.VISIBLE, activity.lockscreenLayout.getVisibility());
        assertEquals(LockscreenService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        activity.lockscreenToggle.performClick();
        assertEquals("FALSE", spf.getString("mIsLockscreen", ""));
        assertEquals(View.GONE, activity.lockscreenCycleLayout.getVisibility());
        assertEquals(LockscreenService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        activity.frontLockscreenToggle.performClick();
        assertEquals("TRUE", spf.getString("mIsFrontLockscreen", ""));

        // The background starts black so that the check below shows the theme writing its own
        // background colour over it.
        activity.bkgndColorImage.setBackgroundColor(0xFF000000);
        spf.edit().putString("mLockscreenColorBkgnd", "000000").commit();
        activity.findViewById(R.id.btnTheme).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.menuTheme11, 0);
        assertEquals(11, spf.getInt("mLockscreenTheme", 0));
        assertEquals(View.GONE, activity.themeColorLayout.getVisibility());
        assertEquals("344952", spf.getString("mLockscreenColorBkgnd", ""));
        assertEquals(0xFF344952, color(activity.bkgndColorImage));

        SeekBar bar = activity.findViewById(R.id.sbTransRate);
        // Moving the bar does not save anything. The default 100 stays until the touch ends.
        bar.setProgress(30);
        assertEquals(100, spf.getInt("mLockscreenTransRate", -1));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(30, spf.getInt("mLockscreenTransRate", -1));

        activity.lockscreenCycleLayout.performClick();
        ListView modes = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Choosing the third mode is saved to preferences and to AppState at the same time.
        modes.performItemClick(modes.getChildAt(2), 2, 2);
        assertEquals(2, spf.getInt("mShowMode", -1));
        assertEquals(2, AppState.instance.showMode);
        assertEquals(SettingActivity.showModeNames[2], activity.cycleText.getText().toString());
    }

    @Test
    public void swatchOpensThePickerAndTakesItsColour() {
        SettingActivity activity = open();
        activity.textBkgndColorImage.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ColorPickerActivity.class.getName(), request.getComponent().getClassName());

        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, request).setup().get();
        picker.findViewById(R.id.img_color_6).performClick();
        picker.findViewById(R.id.btnOk).performClick();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("AA5500", spf.getString("mLockscreenColorTextBkgnd", ""));
        assertEquals("AA5500", AppState.instance.colorTextBkgnd);
        assertEquals(0xFFAA5500, color(activity.textBkgndColorImage));
    }

    @Test
    public void booksAreChosenAndThePreviewOpens() {
        SettingActivity activity = open();
        activity.findViewById(R.id.btnSelectBooks).performClick();
        EnglishBookDialog dialog = (EnglishBookDialog) ShadowDialog.getLatestDialog();

        // OK with nothing selected shows a toast, keeps the dialog open and leaves mSelectedWords
        // unwritten.
        dialog.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("단어장을 선택해주세요", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", spf.getString("mSelectedWords", ""));

        // Selecting the first two rows gives "-1,1,2": a leading -1, then the ids in list order.
        dialog.recyclerView.getChildAt(0).findViewById(R.id.btnDialogSelectEnglishBook).performClick();
        dialog.recyclerView.getChildAt(1).findViewById(R.id.btnDialogSelectEnglishBook).performClick();
        dialog.okButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("-1,1,2", spf.getString("mSelectedWords", ""));
        assertEquals("-1,1,2", AppState.instance.selectedWords);

        activity.findViewById(R.id.btnPreview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.nornerio.melnoLix.activity.Lockscreen_01", preview.getComponent().getClassName());
        assertEquals("1", preview.getStringExtra("INTENT_PARM_FROM_SETTING"));

        // With the books failing to load, OK asks for a book instead of failing.
        EnglishBookDb.db.close();
        activity.findViewById(R.id.btnSelectBooks).performClick();
        EnglishBookDialog failed = (EnglishBookDialog) ShadowDialog.getLatestDialog();
        failed.okButton.performClick();
        assertTrue(failed.isShowing());
    }
}
