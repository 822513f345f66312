/*
 * InputFilter that keeps an edit only when the entire inserted source is ASCII letters; null keeps
 * it, the empty string drops it.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlphabeticInputFilter implements InputFilter
{
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        Pattern p = Pattern.compile("^[a-zA-Z]+$");

        Matcher m = p.matcher(source);

        if (m.matches()) {
            return null;

        }

        return "";
    }
}
