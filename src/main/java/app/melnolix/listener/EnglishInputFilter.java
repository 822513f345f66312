/*
 * Drops inserted text that holds any character outside the allowed set by returning an empty
 * string; returning null keeps it as typed.
 */
package app.melnolix.listener;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import app.util.AppState;

// 입력필터로 영문자만 받기 (+부가기호)
public final class EnglishInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Book type 1 allows letters only; other types also allow . space , ' ? and !. Example: "a
        // b" is dropped only for type 1.
        if (AppState.bookType == 1) {
            Pattern ps = Pattern.compile("^[a-zA-Z]+$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
        } else {
            Pattern ps = Pattern.compile("^[. ,'?!a-zA-Z]+$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
        }
        return null;
    }
}
