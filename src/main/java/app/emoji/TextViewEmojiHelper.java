/*
 * Switches emoji handling on a TextView on and off by adding or removing an
 * EmojiTransformationMethod wrapper and an EmojiInputFilter. The public helper always delegates to
 * CompatEmojiHelper. That helper forwards to EnabledEmojiHelper only while EmojiCompat is
 * configured, and otherwise just stores the flag. EnabledEmojiHelper holds the enabled flag, the
 * TextView and its own filter instance, and sets both the transformation and the filter array
 * whenever the flag changes.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * You can control 'emoji' action of emoji2 to {@link TextView} dynamically by using this helper class.
 */
public final class TextViewEmojiHelper {
    public final EmojiHelperBase delegate;

    /**
     * Creates TextViewEmojiHelper instance to control 'emoji' action of emoji2 to TextView.
     *
     * @param textView A {@link TextView} instance should not be null
     */
    public TextViewEmojiHelper(final TextView textView) {
        // A null TextView fails here with a NullPointerException rather than later inside the
        // helpers.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        delegate = new CompatEmojiHelper(textView);
    }

    public static class EmojiHelperBase {
        public void updateTransformationMethod(boolean textViewEnabled) {
            throw null;
        }

        public InputFilter[] applyFilters(InputFilter[] inputFilters) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }

    // Emoji processing applies only once EmojiCompat is configured
    public static final class CompatEmojiHelper extends EmojiHelperBase {
        public final EnabledEmojiHelper enabledHelper;

        /**
         * {@inheritDoc}
         */
        @Override
        public final void updateTransformationMethod(boolean textViewEnabled) {
            // While EmojiCompat is not configured the transformation is left untouched.
            if (!EmojiCompat.isConfigured()) {
                return;
            }
            enabledHelper.updateTransformationMethod(textViewEnabled);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final InputFilter[] applyFilters(InputFilter[] inputFilters) {
            // Filters pass through unchanged while EmojiCompat is not configured.
            return !EmojiCompat.isConfigured() ? inputFilters : enabledHelper.applyFilters(inputFilters);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void setEnabled(boolean enabled) {
            // Only the flag is stored here, so the TextView keeps its transformation and filters
            // until a later update call runs with EmojiCompat configured.
            if (!EmojiCompat.isConfigured()) {
                enabledHelper.enabled = enabled;
            } else {
                enabledHelper.setEnabled(enabled);
            }
        }

        public CompatEmojiHelper(TextView textView) {
            // The EnabledEmojiHelper is created even when EmojiCompat is not configured, so a flag
            // stored before configuration is kept for later calls.
            enabledHelper = new EnabledEmojiHelper(textView);
        }
    }

    public static final class EnabledEmojiHelper extends EmojiHelperBase {
        public final TextView textView;
        public final EmojiInputFilter emojiFilter;
        /**
         * Starts true; updateTransformation and applyFilters read it to decide whether to add or
         * remove.
         */
        public boolean enabled;

        @Override
        public final void updateTransformationMethod(boolean textViewEnabled) {
            // With false nothing is touched, so a disabled TextView keeps whatever transformation
            // it has.
            if (textViewEnabled) {
                updateTransformation();
            }
        }

        @Override
        public final void setEnabled(boolean newEnabled) {
            enabled = newEnabled;
            // The transformation is updated first; then the TextView's current filters are read
            // back, passed through applyFilters and set again.
            updateTransformation();
            InputFilter[] toUpdate = textView.getFilters();
            textView.setFilters(applyFilters(toUpdate));
        }

        public final void updateTransformation() {
            TransformationMethod cur = textView.getTransformationMethod();
            if (enabled) {
                // An existing EmojiTransformationMethod is not wrapped twice, and a
                // PasswordTransformationMethod is left in place so masked text is not given the
                // emoji wrapper.
                if (!(cur instanceof EmojiTransformationMethod)
                        && !(cur instanceof PasswordTransformationMethod)) {
                    cur = new EmojiTransformationMethod(cur);
                }
            } else if (cur instanceof EmojiTransformationMethod) {
                // Disabling unwraps one level, restoring the method the wrapper was built around,
                // which may be null.
                cur = ((EmojiTransformationMethod) cur).wrapped;
            }
            textView.setTransformationMethod(cur);
        }

        @Override
        public final InputFilter[] applyFilters(InputFilter[] filters) {
            if (!enabled) {
                // Drop every emoji input filter
                SparseArray emojiInputFilters = new SparseArray(1);

                // Collects the indices of every EmojiInputFilter in the array, not only this
                // helper's own instance.
                for (int i = 0; i < filters.length; ++i) {
                    InputFilter filter = filters[i];
                    if (filter instanceof EmojiInputFilter) {
                        emojiInputFilters.put(i, filter);
                    }
                }

                if (emojiInputFilters.size() == 0) {
                    // With no emoji filter found, the same array comes back unchanged.
                    return filters;
                } else {
                    int length = filters.length;
                    InputFilter[] newFilters = new InputFilter[filters.length - emojiInputFilters.size()];
                    int index = 0;

                    // Copies the filters whose index was not recorded, keeping their order: [A, E,
                    // B] with E at index 1 becomes [A, B].
                    for (int i = 0; i < length; ++i) {
                        if (emojiInputFilters.indexOfKey(i) < 0) {
                            newFilters[index] = filters[i];
                            ++index;
                        }
                    }

                    return newFilters;
                }
            } else {
                int length = filters.length;

                for (int i = 0; i < length; ++i) {
                    // Compares by identity with this helper's own filter, so another
                    // EmojiInputFilter instance in the array does not stop a second one from being
                    // appended.
                    if (filters[i] == emojiFilter) {
                        return filters;
                    }
                }

                // The filter goes last in a copy one slot longer: [A] becomes [A, emojiFilter].
                InputFilter[] withEmojiFilter = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, withEmojiFilter, 0, length);
                withEmojiFilter[length] = emojiFilter;
                return withEmojiFilter;
            }
        }

        public EnabledEmojiHelper(TextView textView) {
            enabled = true;
            this.textView = textView;
            emojiFilter = new EmojiInputFilter(textView);
        }
    }
}
