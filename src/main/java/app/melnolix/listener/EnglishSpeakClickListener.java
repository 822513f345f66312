package app.melnolix.listener;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.nornerio.melnoLix.activity.EnglishActivity;

import model.WordItem;
import app.util.DialogHelper;

/**
 * Speaks a row's English and then its Korean when that row's button is tapped.
 */
public final class EnglishSpeakClickListener implements View.OnClickListener {

    public final EnglishActivity activity;

    @Override
    public final void onClick(View v) {
        int position = (Integer)v.getTag();
        WordItem item = activity.adapter.items.get(position);

        // Korean is only tried when English is ready; otherwise one error message is shown.
        if(activity.engReady==true){
            String text = item.english;

            if (activity.engReady) {
                activity.engSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {

                DialogHelper.showShortToast(activity.activity, "읽어주기(tts) 기능오류 발생" );
            }

            text = item.korean;

            if (activity.korReady== true) {
                // Korean uses a separate engine, so QUEUE_FLUSH here does not cut off the English
                // engine; it first stays silent for one second so the Korean line does not start
                // over the English one, without holding up the main thread.
                activity.korSpeech.playSilentUtterance(1000, TextToSpeech.QUEUE_FLUSH, null);
                activity.korSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            } else {

                DialogHelper.showShortToast(activity.activity, "읽어주기(tts) 기능오류 발생" );
            }

        } else{

            DialogHelper.showShortToast(activity.activity, "읽어주기(tts) 기능오류 발생" );
        }
    }

    public EnglishSpeakClickListener(EnglishActivity activity) {
        this.activity = activity;
    }
}
