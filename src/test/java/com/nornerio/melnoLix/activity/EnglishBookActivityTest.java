package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;

import app.english.EnglishBookDb;
import app.english.EnglishDao;
import app.util.AppState;
import model.BookEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class EnglishBookActivityTest {

    EnglishBookActivity activity;
    RecyclerView rows;

    /**
     * The fresh database's type-1 book plus this inserted one give two rows, and the inserted book
     * is row 1.
     */
    @Before
    public void twoWordBooks() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
        EnglishDao.getInstance(RuntimeEnvironment.getApplication());
        EnglishBookDb.db.execSQL("INSERT INTO TB_ENGLISH_BOOK (NAME, TYPE) VALUES ('토익', 1)");
        AppState.bookType = 1;
        activity = Robolectric.buildActivity(EnglishBookActivity.class).setup().get();
        rows = activity.findViewById(R.id.rvEnglishBook);
    }

    @Test
    public void listsTheBooksOfTheTypeAndOpensOne() {
        assertEquals(2, rows.getChildCount());
        assertEquals("토익", name(1));
        // Tapping a row must open EnglishActivity and leave that book in AppState.selectedBook.
        rows.getChildAt(1).findViewById(R.id.layoutEnglishBookRow).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnglishActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("토익", AppState.selectedBook.name);
    }

    @Test
    public void renamesThenDeletesABookWithItsWords() {
        int bookId = activity.books.get(1).id;
        EnglishDao.insertWord(bookId, "apple", "사과");

        // A rename the database refuses is rolled back and reported.
        EnglishBookDb.db.execSQL("CREATE TRIGGER refuse BEFORE UPDATE ON TB_ENGLISH_BOOK BEGIN SELECT RAISE(ABORT, 'refused'); END");
        menu(1, R.id.menuModifyName);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_ok).performClick();
        assertFalse(EnglishBookDb.db.inTransaction());
        assertEquals("토익", name(1));
        assertEquals("단어장 이름변경 실패", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_custom_dialog_textview)).getText().toString());
        EnglishBookDb.db.execSQL("DROP TRIGGER refuse");

        menu(1, R.id.menuModifyName);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_custom_dialog_editbox_single)).setText("Tom's 토익");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_ok).performClick();
        assertEquals("Tom's 토익", name(1));
        // Saved books come back in row order, so index 1 is the renamed book.
        ArrayList<BookEntry> saved = EnglishDao.listBooks(0, 1);
        assertEquals("Tom's 토익", saved.get(1).name);

        // Deleting a book must also delete its words.
        menu(1, R.id.menuDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_ok).performClick();
        assertEquals(1, rows.getChildCount());
        assertEquals(1, EnglishDao.listBooks(0, 1).size());
        assertTrue(EnglishDao.listWords(bookId, 0).isEmpty());
    }

    private void menu(int row, int item) {
        rows.getChildAt(row).findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private String name(int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tvBookName)).getText().toString();
    }
}
