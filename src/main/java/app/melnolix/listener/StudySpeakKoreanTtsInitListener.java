/*
 * Sets the auto-play screen's speech1Ready flag once its Korean engine, speech1, finishes
 * starting. The flag is true only if startup succeeded and setLanguage accepted Korean; otherwise
 * it is false.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import java.util.Locale;

// 한글을 출력하는 경우
public final class StudySpeakKoreanTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.speech1.setLanguage(Locale.KOREAN);
            // Any other result, such as LANG_AVAILABLE, counts as usable.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                activity.speech1Ready = false;
            } else {
                activity.speech1Ready = true;
            }

        } else {
            activity.speech1Ready = false;
        }
    }

    public StudySpeakKoreanTtsInitListener(StudySpeakEnglishActivity activity) {
        this.activity = activity;
    }

}
