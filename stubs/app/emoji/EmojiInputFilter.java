// Stand-in for emoji2's EmojiInputFilter: processes text typed into a TextView once EmojiCompat
// has loaded.
package app.emoji;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Unlike emoji2, text is not reprocessed after loading.
            return null;
        }
        SpannableString text = new SpannableString(source.subSequence(start, end));
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
