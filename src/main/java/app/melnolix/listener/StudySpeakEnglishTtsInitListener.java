package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import java.util.Locale;

/**
 * Enables English speech for the speak screen only when the engine starts and accepts English.
 */
public final class StudySpeakEnglishTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == 0) {
            int result = activity.speech.setLanguage(Locale.ENGLISH);
            // A result of -1 (missing data) or -2 (unsupported) leaves English speech off.
            if (result == -2 || result == -1) {
                activity.speechReady = false;
            } else {
                activity.speechReady = true;
            }

        } else {
            activity.speechReady = false;
        }
    }

    public StudySpeakEnglishTtsInitListener(StudySpeakEnglishActivity activity) {
        this.activity = activity;
    }

}
