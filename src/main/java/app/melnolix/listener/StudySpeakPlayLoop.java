/*
 * Auto-play loop that runs on its own thread while activity.playing is true. Each pass highlights
 * the current word through highlightHandler, speaks its English with one engine and its Korean
 * with the other, and waits for each to finish. It then moves currentIndex to the next word,
 * wrapping to the start. If either engine is not ready, it stops play and shows a toast on the
 * main thread.
 */
package app.melnolix.listener;

import android.speech.tts.TextToSpeech;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import model.WordItem;
import app.util.DialogHelper;

public final class StudySpeakPlayLoop implements Runnable {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void run() {
        while (true) {

            if( activity.playing == false )
                break;

            activity.highlightHandler.sendEmptyMessage(0);

            try{
                WordItem item = activity.adapter.items.get(activity.currentIndex);

                if(activity.speechReady==true && activity.speech1Ready==true){
                    String text = item.english;

                    if (activity.speechReady) {
                        activity.speech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                    }
                    // wait until the english text has been spoken
                    while( activity.speech.isSpeaking() );
                    // Pauses of 100 ms after each line, plus 500 ms after the Korean one, space
                    // the words apart.
                    Thread.sleep(100);


                    text = item.korean;

                    if (activity.speech1Ready) {
                        activity.speech1.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                    }
                    while( activity.speech1.isSpeaking() );
                    Thread.sleep(100);

                    Thread.sleep(500);
                }else{
                    // Without both engines play stops; the message is shown on the main thread.
                    activity.playing = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            DialogHelper.showShortToast(activity.activity, "읽어주기(tts) 기능오류 발생" );
                        }
                    });
                }
            }
            catch(Exception e){
                // An InterruptedException from a sleep is caught here too, so the loop goes on to
                // the next word while playing stays true.
                e.getMessage();
            }

            activity.words.get( activity.currentIndex ).selected = false;

            int nextIndex = 0;

            // Example with 3 words: index 2 wraps to 0.
            if( activity.currentIndex+1 >= activity.words.size() ){
                nextIndex = 0;

            }else{
                nextIndex = activity.currentIndex+1;
            }

            activity.currentIndex = nextIndex;
        }
    }

    public StudySpeakPlayLoop(StudySpeakEnglishActivity activity) {
        this.activity = activity;
    }
}
