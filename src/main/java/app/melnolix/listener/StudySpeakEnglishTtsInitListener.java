/*
 * Sets the auto-play screen's speechReady flag once its English engine, speech, finishes starting.
 * The flag is true only if startup succeeded and setLanguage accepted English; otherwise it is
 * false.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import java.util.Locale;

public final class StudySpeakEnglishTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.speech.setLanguage(Locale.ENGLISH);
            // Any other result, such as LANG_AVAILABLE, counts as usable.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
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
