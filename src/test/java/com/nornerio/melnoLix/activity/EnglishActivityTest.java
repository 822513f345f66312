package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.english.EnglishBookDb;
import app.english.EnglishDao;
import app.util.AppState;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import model.BookEntry;
import model.WordItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnglishActivityTest {

    int book;

    /**
     * Clearing the DAO statics makes getInstance open a new database for each test.
     */
    @Before
    public void bookWithThreeWords() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        EnglishDao.getInstance(RuntimeEnvironment.getApplication());
        AppState.bookType = 1;
        // This relies on the fresh database already holding one book of type 1. The three words
        // below are then rows 0 to 2 in insertion order.
        AppState.selectedBook = (BookEntry) EnglishDao.listBooks(0, 1).get(0);
        book = AppState.selectedBook.id;
        EnglishDao.insertWord(book, "apple", "사과");
        EnglishDao.insertWord(book, "pear", "배");
        EnglishDao.insertWord(book, "plum", "자두");
    }

    @Test
    public void listsWordsAndAnEditStaysAfterReload() {
        EnglishActivity activity = open();
        assertEquals("apple", text(activity, 0, R.id.tvEng01));
        assertEquals("자두", text(activity, 2, R.id.tvKor01));

        activity.findViewById(R.id.btnSelectMode).performClick();
        Dialog dialog = rowMenu(activity, 1, R.id.menuModifyName);
        assertEquals("pear", ((EditText) dialog.findViewById(R.id.etModifyEng)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etModifyEng)).setText("");
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("영어 또는 한글설명을 등록해주세요", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etModifyEng)).setText("peach");
        ((EditText) dialog.findViewById(R.id.etModifyKor)).setText("복숭아's");
        // An edit the database refuses is rolled back, reported and not shown.
        EnglishBookDb.db.execSQL("CREATE TRIGGER refuse BEFORE UPDATE ON TB_ENGLISH BEGIN SELECT RAISE(ABORT, 'refused'); END");
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No transaction may be left open after the refused update.
        assertFalse(EnglishBookDb.db.inTransaction());
        assertEquals("수정 실패", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("pear", text(activity, 1, R.id.tvEng01));
        EnglishBookDb.db.execSQL("DROP TRIGGER refuse");

        // The dialog still holds "peach", so the same click succeeds once the trigger is gone.
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("peach", text(activity, 1, R.id.tvEng01));

        // A new activity reads from the database, which proves the edit was stored and not only
        // shown.
        EnglishActivity reloaded = open();
        assertEquals("peach", text(reloaded, 1, R.id.tvEng01));
        assertEquals("복숭아's", text(reloaded, 1, R.id.tvKor01));
    }

    @Test
    public void deletesOneFromTheMenuAndTheSelectedOnes() {
        EnglishActivity activity = open();
        activity.findViewById(R.id.btnSelectMode).performClick();
        rowMenu(activity, 0, R.id.menuDelete);
        // Deleting row 0 removes "apple" and leaves "pear" first.
        assertEquals(2, rows(activity).getChildCount());
        assertEquals("pear", text(activity, 0, R.id.tvEng01));

        rows(activity).getChildAt(0).findViewById(R.id.btnSelect).performClick();
        rows(activity).getChildAt(1).findViewById(R.id.btnSelect).performClick();
        activity.findViewById(R.id.btnDeleteSelected).performClick();
        // The bulk delete completes asynchronously. It is done only when both rows are gone and
        // deleteCount is back to 0.
        waitFor(() -> rows(activity).getChildCount() == 0 && activity.deleteCount == 0);
        assertTrue(EnglishDao.listWords(book, 0).isEmpty());
        assertTrue(activity.wordMap.isEmpty());
    }

    @Test
    public void speakSaysEnglishThenKoreanOnTwoEngines() {
        EnglishActivity activity = open();
        // Both languages must be available, and each engine's init must report success, before
        // anything is spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
        shadowOf(activity.engSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.korSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The one-second gap before the Korean line does not hold up the main thread.
        long start = System.nanoTime();
        rows(activity).getChildAt(2).findViewById(R.id.btnSpeak).performClick();
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        assertEquals("plum", shadowOf(activity.engSpeech).getLastSpokenText());
        assertEquals("자두", shadowOf(activity.korSpeech).getLastSpokenText());
    }

    @Test
    public void importAddsTheFilledRowsAndReloads() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "words.xls");
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("words", 0);
        // Row 0 is a header and "dog" has no Korean, so both are skipped. The 3 existing words
        // plus cat, it's and cow give 6 rows, with "it's" at index 4.
        String[][] cells = {{"영어", "한글"}, {"cat", "고양이"}, {"dog", ""}, {"it's", "그것은"}, {"cow", "소"}};
        for (int row = 0; row < cells.length; row++) {
            for (int column = 0; column < 2; column++) {
                sheet.addCell(new Label(column, row, cells[row][column]));
            }
        }
        workbook.write();
        workbook.close();

        EnglishActivity activity = open();
        activity.findViewById(R.id.btnImport).performClick();
        // Import requests a file with ACTION_GET_CONTENT. The file URI is fed back as that
        // request's result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The reload after import is asynchronous. Wait until all six rows are present and the
        // progress layout is hidden.
        waitFor(() -> rows(activity).getChildCount() == 6
                && activity.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertEquals("it's", text(activity, 4, R.id.tvEng01));
        ArrayList<WordItem> words = EnglishDao.listWords(book, 0);
        assertEquals(6, words.size());
        assertEquals("소", words.get(5).korean);
    }

    /**
     * Waits until the initial word load has hidden the progress layout, so the rows are in place.
     */
    private EnglishActivity open() {
        EnglishActivity activity = Robolectric.buildActivity(EnglishActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Calls the popup's listener directly for the given item. The dialog returned is only
     * meaningful for items that open one.
     */
    private Dialog rowMenu(EnglishActivity activity, int row, int item) {
        rows(activity).getChildAt(row).findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return ShadowDialog.getLatestDialog();
    }

    private static RecyclerView rows(EnglishActivity activity) {
        return activity.findViewById(R.id.rvEnglish);
    }

    private static String text(EnglishActivity activity, int row, int id) {
        return ((TextView) rows(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 500 times at 10 ms (about 5 s), idling the main looper on each pass so results
     * posted by background work get applied. It fails if the condition is never met.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
