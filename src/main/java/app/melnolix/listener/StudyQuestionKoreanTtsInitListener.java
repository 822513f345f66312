package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudyQuestionActivity;

import java.util.Locale;

/**
 * Enables Korean sentence speech for the question screen only when the engine starts and accepts
 * Korean.
 */
public final class StudyQuestionKoreanTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudyQuestionActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == 0) {
            // A result of -1 (missing data) or -2 (unsupported) leaves sentence speech off.
            int result = activity.sentenceSpeech.setLanguage(Locale.KOREAN);
            if (result == -2 || result == -1) {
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
