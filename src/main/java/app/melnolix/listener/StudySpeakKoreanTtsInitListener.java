package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import java.util.Locale;

// 한글을 출력하는 경우
public final class StudySpeakKoreanTtsInitListener implements TextToSpeech.OnInitListener {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == 0) {
            int result = activity.speech1.setLanguage(Locale.KOREAN);
            // A result of -1 or -2 means Korean cannot be spoken.
            if (result == -2 || result == -1) {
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
