/*
 * Sets the activity's engReady flag once its English text-to-speech engine finishes starting. The
 * flag is true only if startup succeeded and setLanguage accepted English; otherwise it is false.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.EnglishActivity;

import java.util.Locale;

// 영어를 출력하는 경우
public final class EnglishActivityEnglishTtsInitListener implements TextToSpeech.OnInitListener {

    public final EnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.engSpeech.setLanguage(Locale.ENGLISH);
            // Any other result, such as LANG_AVAILABLE, counts as usable.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                activity.engReady = false;
            } else {
                activity.engReady = true;
            }

        } else {
            activity.engReady = false;
        }
    }

    public EnglishActivityEnglishTtsInitListener(EnglishActivity activity) {
        this.activity = activity;
    }

}
