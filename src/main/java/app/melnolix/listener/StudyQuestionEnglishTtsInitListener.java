/*
 * Sets the question screen's wordSpeechReady flag once its English text-to-speech engine finishes
 * starting. The flag is true only if startup succeeded and setLanguage accepted English; otherwise
 * it is false.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudyQuestionActivity;

import java.util.Locale;

public final class StudyQuestionEnglishTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudyQuestionActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.wordSpeech.setLanguage(Locale.ENGLISH);
            // Any other result, such as LANG_AVAILABLE, counts as usable.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                activity.wordSpeechReady = false;
            } else {
                activity.wordSpeechReady = true;
            }

        } else {
            activity.wordSpeechReady = false;
        }
    }

    public StudyQuestionEnglishTtsInitListener(StudyQuestionActivity activity) {
        this.activity = activity;
    }

}
