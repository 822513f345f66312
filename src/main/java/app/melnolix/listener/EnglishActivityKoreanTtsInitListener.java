package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.EnglishActivity;

import java.util.Locale;

// 한글을 출력하는 경우
public final class EnglishActivityKoreanTtsInitListener implements TextToSpeech.OnInitListener {

    public final EnglishActivity activity;

    @Override
    public final void onInit(int status) {
        if (status == 0) {
            int result = activity.korSpeech.setLanguage(Locale.KOREAN);
            // A result of -1 or -2 means Korean cannot be spoken.
            if (result == -2 || result == -1) {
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
