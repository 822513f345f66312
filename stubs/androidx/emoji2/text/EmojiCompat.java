// Stand-in for androidx.emoji2's EmojiCompat: the configured instance, its load state, emoji
// processing of a text range and the callbacks waiting for loading to finish.
package androidx.emoji2.text;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    /** The configured instance; null until EmojiCompat is configured. */
    public static volatile EmojiCompat j;

    private volatile int loadState = 0;
    private final List<InitCallback> initCallbacks = new ArrayList<>();

    public static EmojiCompat get() {
        EmojiCompat instance = j;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /** 0 loading, 1 loaded, 2 failed. */
    public int getLoadState() {
        return loadState;
    }

    /** Marks loading done and tells every waiting callback. */
    public void loaded() {
        List<InitCallback> waiting;
        synchronized (initCallbacks) {
            loadState = 1;
            waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        for (InitCallback callback : waiting) {
            callback.onInitialized();
        }
    }

    public void registerInitCallback(InitCallback callback) {
        synchronized (initCallbacks) {
            if (loadState != 1) {
                initCallbacks.add(callback);
                return;
            }
        }
        callback.onInitialized();
    }

    /** Marks each emoji code point in [start, end) of text with an EmojiSpan. */
    public CharSequence f(int start, int end, CharSequence text) {
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        boolean found = false;
        for (int i = start; i < Math.min(end, text.length()); ) {
            int codePoint = Character.codePointAt(text, i);
            int next = i + Character.charCount(codePoint);
            if (UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_PRESENTATION)
                    && spannable.getSpans(i, next, EmojiSpan.class).length == 0) {
                spannable.setSpan(new EmojiSpan(), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                found = true;
            }
            i = next;
        }
        return found || text instanceof Spannable ? spannable : text;
    }

    /** Marks one emoji in processed text. */
    public static final class EmojiSpan {
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }
}
