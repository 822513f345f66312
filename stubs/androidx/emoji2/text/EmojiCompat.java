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
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    /** The configured instance; null until EmojiCompat is configured. */
    private static volatile EmojiCompat sInstance;

    private volatile int loadState = LOAD_STATE_LOADING;
    private final List<InitCallback> initCallbacks = new ArrayList<>();

    public static boolean isConfigured() {
        return sInstance != null;
    }

    /** Sets the configured instance (null for none) and returns it. */
    public static EmojiCompat reset(EmojiCompat emojiCompat) {
        sInstance = emojiCompat;
        return emojiCompat;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public int getLoadState() {
        return loadState;
    }

    /** Marks loading done and tells every waiting callback. */
    public void loaded() {
        List<InitCallback> waiting;
        synchronized (initCallbacks) {
            loadState = LOAD_STATE_SUCCEEDED;
            waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        for (InitCallback callback : waiting) {
            callback.onInitialized();
        }
    }

    public void registerInitCallback(InitCallback callback) {
        synchronized (initCallbacks) {
            if (loadState != LOAD_STATE_SUCCEEDED) {
                initCallbacks.add(callback);
                return;
            }
        }
        // Runs at once on the caller's thread; EmojiCompat posts it to the main thread.
        callback.onInitialized();
    }

    /** Marks each emoji code point in [start, end) of text with an EmojiSpan. */
    public CharSequence process(CharSequence text, int start, int end) {
        // Works in any load state; EmojiCompat throws until loading succeeds.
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
