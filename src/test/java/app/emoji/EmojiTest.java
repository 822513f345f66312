package app.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
    private static final String SMILE = "\uD83D\uDE00";

    @After
    public void unconfigure() {
        // EmojiCompat is process-wide; resetting to null keeps one test's instance out of the
        // next.
        EmojiCompat.reset(null);
    }

    private static int emojis(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), EmojiCompat.EmojiSpan.class).length;
    }

    @Test
    public void helperAddsAndRemovesTransformationAndFilter() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        InputFilter other = new InputFilter.LengthFilter(50);
        view.setFilters(new InputFilter[] {other});
        TextViewEmojiHelper helper = new TextViewEmojiHelper(view);

        // Not configured: only the flag is kept.
        helper.delegate.setEnabled(true);
        assertNull(view.getTransformationMethod());
        assertEquals(1, view.getFilters().length);

        // Once set and loaded, setEnabled(true) installs the transformation and the filter.
        EmojiCompat.reset(new EmojiCompat()).loaded();
        helper.delegate.setEnabled(true);
        assertTrue(view.getTransformationMethod() instanceof EmojiTransformationMethod);
        // The emoji filter is appended, so the length filter keeps index 0.
        assertTrue(view.getFilters()[1] instanceof EmojiInputFilter);
        // SMILE is a surrogate pair; one span covers both chars.
        assertEquals(1, emojis(view.getTransformationMethod().getTransformation("hi " + SMILE, view)));

        helper.delegate.setEnabled(false);
        assertNull(view.getTransformationMethod());
        // Disabling removes only the emoji filter; the other filter stays in place.
        assertArrayEquals(new InputFilter[] {other}, view.getFilters());
    }

    @Test
    public void watcherWaitsForLoadingThenProcessesTypedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        shadowOf(Looper.getMainLooper()).idle();
        EmojiTextWatcher watcher = new EmojiTextWatcher(edit);
        edit.addTextChangedListener(watcher);
        EmojiCompat compat = new EmojiCompat();
        EmojiCompat.reset(compat);

        edit.append("a" + SMILE);
        // Text typed while EmojiCompat is still loading gets no span yet.
        assertEquals(0, emojis(edit.getText()));
        compat.loaded();
        // loaded() processes the text already in the field, so the earlier emoji gains its span.
        assertEquals(1, emojis(edit.getText()));

        edit.append(SMILE + "b");
        // After loading, typed text is processed at once and the old span stays.
        assertEquals(2, emojis(edit.getText()));
    }
}
