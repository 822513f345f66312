/*
 * Broadcast receiver for the auto-play activity. It checks whether the intent's action is the
 * text-to-speech queue-completed action and takes no action either way.
 */
package app.melnolix.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

public final class TtsQueueReceiver extends BroadcastReceiver {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String name = intent.getAction();
        if( name.equals(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)){
            // nothing is done when the speech queue has finished
        }
    }

    public TtsQueueReceiver(StudySpeakEnglishActivity activity) {
        this.activity = activity;
    }
}
