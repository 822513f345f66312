/*
 * Sets the activity's korReady flag once its Korean text-to-speech engine finishes starting. The
 * flag is true only if startup succeeded and setLanguage accepted Korean; otherwise it is false.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.EnglishActivity;

import java.util.Locale;

// 한글을 출력하는 경우
public final class EnglishActivityKoreanTtsInitListener implements TextToSpeech.OnInitListener {

    public final EnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.korSpeech.setLanguage(Locale.KOREAN);
            // Any other result, such as LANG_AVAILABLE, counts as usable.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                activity.korReady = false;
            } else {
                activity.korReady = true;
            }

        } else {
            activity.korReady = false;
        }
    }

    public EnglishActivityKoreanTtsInitListener(EnglishActivity activity) {
        this.activity = activity;
    }

}
