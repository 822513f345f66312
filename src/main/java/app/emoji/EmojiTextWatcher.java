package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * TextWatcher implementation uses EmojiCompat to change Emojis on text input.
 *
 * <pre class="prettyprint">
 * EditText editText = ...;
 * EmojiTextWatcher emojiWatcher = new EmojiTextWatcher(editText);
 * editText.addTextChangedListener(emojiWatcher);
 * </pre>
 *
 * @see EditText#addTextChangedListener(android.text.TextWatcher)
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public final boolean strictMode;
    public EmojiInitCallback initCallback;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int cursor, int currCount, int nrCount) {
        // Layout editor previews are never processed.
        if (!editText.isInEditMode()) {
            // Skip while disabled, or while EmojiCompat is not configured and strict mode is off
            final boolean skipProcessing = !enabled || (!strictMode && !EmojiCompat.isConfigured());
            // Only edits that do not shrink the text are processed. Replacing 3 chars with 5
            // passes, while replacing 5 with 3 is skipped.
            if (!skipProcessing && currCount <= nrCount) {
                if (charSequence instanceof Spannable) {
                    final Spannable spannable = (Spannable) charSequence;
                    // Load states other than those listed leave the text as typed.
                    switch (EmojiCompat.get().getLoadState()) {
                        case EmojiCompat.LOAD_STATE_SUCCEEDED:
                            // Emoji data is ready: process the changed range
                            EmojiCompat.get().process(spannable, cursor, nrCount + cursor);
                            break;
                        case EmojiCompat.LOAD_STATE_LOADING:
                        case EmojiCompat.LOAD_STATE_DEFAULT:
                        // Not ready yet: reprocess the whole text once initialization completes
                        if (initCallback == null) initCallback = new EmojiInitCallback(editText);
                            EmojiCompat.get().registerInitCallback(initCallback);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        // Strict mode is always off here, so processing waits until EmojiCompat is configured.
        strictMode = false;
        enabled = true;
    }

    /**
     * Reprocesses the whole text and restores the selection. It is skipped unless loading has succeeded,
     * or when the view is gone or detached.
     */
    public static void reprocessEditText(final EditText editText, int loadState) {
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return;
        }

        if (editText == null
                || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        EmojiCompat.get().process(editable, 0, editable == null ? 0 : editable.length());
        // Restores whichever selection ends existed before processing.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }
    }

    public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
        /**
         * The weak reference lets the EditText be collected while this callback stays registered.
         */
        public final WeakReference<EditText> editTextReference;

        public EmojiInitCallback(final EditText editText) {
            editTextReference = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            reprocessEditText(editTextReference.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
