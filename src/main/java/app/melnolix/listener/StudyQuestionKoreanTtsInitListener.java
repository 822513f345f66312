/*
 * Sets the question screen's sentenceSpeechReady flag once its Korean text-to-speech engine
 * finishes starting. The flag is true only if startup succeeded and setLanguage accepted Korean;
 * otherwise it is false.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudyQuestionActivity;

import java.util.Locale;

public final class StudyQuestionKoreanTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudyQuestionActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.sentenceSpeech.setLanguage(Locale.KOREAN);
            // Any other result, such as LANG_AVAILABLE, counts as usable.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                activity.sentenceSpeechReady = false;
            } else {
                activity.sentenceSpeechReady = true;
            }

        } else {
            activity.sentenceSpeechReady = false;
        }
    }

    public StudyQuestionKoreanTtsInitListener(StudyQuestionActivity activity) {
        this.activity = activity;
    }

}
