/*
 * Records whether the lockscreen activity's Korean text-to-speech engine can be used, once the
 * engine reports its initialization result.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.Lockscreen_02;

import java.util.Locale;

public final class KoreanTtsInitListener implements TextToSpeech.OnInitListener {
    
    
    public final Lockscreen_02 activity;
    
    
    
    public KoreanTtsInitListener(Lockscreen_02 activity) {
        this.activity = activity;
    }
    
    
    
    @Override public final void onInit(int status) {
        
        if( status == TextToSpeech.SUCCESS ) {
            int result = activity.koreanTts.setLanguage(Locale.KOREAN);
            
            // Missing data or an unsupported language means not ready, and any other setLanguage
            // result, such as LANG_AVAILABLE, counts as ready. The call reads activity.koreanTts,
            // so that field must already hold the engine when this callback arrives.
            if( result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED ) {
                activity.koreanTtsReady = false;
            }
            else {
                activity.koreanTtsReady = true;
            }
            
        }
        else {
            activity.koreanTtsReady = false;
        }
    }

    
}
