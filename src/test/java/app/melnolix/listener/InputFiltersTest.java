package app.melnolix.listener;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AlphabeticInputFilter;
import app.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    /** Types each chunk into a field carrying the filter, as the edit dialog's English field does. */
    static String type(InputFilter filter, String... chunks) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[] { filter });
        // Appending chunk by chunk runs the filter on each insert as typing does.
        for (String chunk : chunks) {
            edit.append(chunk);
        }
        return edit.getText().toString();
    }

    @Test
    public void wordBooksTakeLettersOnlySentenceBooksAlsoTheMarks() {
        // EnglishInputFilter reads the static AppState.bookType: 1 keeps letters only, 2 also
        // keeps spaces and punctuation; digits and Hangul go in both.
        AppState.bookType = 1;
        assertEquals("apple", type(new EnglishInputFilter(), "app", " ", "le", "사과", "!"));
        AppState.bookType = 2;
        assertEquals("It's a pen, isn't it? Yes!", type(new EnglishInputFilter(), "It's a pen, ", "펜", "isn't it? Yes!", "1"));
        // AlphabeticInputFilter drops the space, the period and Hangul, keeping letters.
        assertEquals("ab", type(new AlphabeticInputFilter(), "a", " ", ".", "가", "b"));
    }
}
