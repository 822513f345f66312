/*
 * Wraps another TransformationMethod and runs EmojiCompat over the text it produces, passing focus
 * changes through to the wrapped method.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    @Override
    public final CharSequence getTransformation(
            CharSequence charSequence,
            View view) {
        // In the layout editor the text comes back as is, without even the wrapped transformation.
        if (view.isInEditMode()) {
            return charSequence;
        }

        // The wrapped method runs first, so EmojiCompat processes its output; a null result skips
        // processing and is returned as null.
        if (wrapped != null) {
            charSequence = wrapped.getTransformation(charSequence, view);
        }
        if (charSequence != null) {
            // Text passes through unprocessed until loading has succeeded.
            if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                charSequence = EmojiCompat.get().process(charSequence, 0, charSequence.length());
            }
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Without a wrapped method, focus changes are ignored.
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        wrapped = transformationMethod;
    }
}
