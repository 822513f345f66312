/*
 * On a row click, asks in a dialog whether to play from that row. Confirming interrupts the
 * current play thread, clears the current word's selected flag, moves currentIndex to the clicked
 * position and restarts auto play.
 */
package app.melnolix.listener;

import android.view.View;

import com.nornerio.melnoLix.activity.StudySpeakEnglishActivity;

import app.dialog.InputDialog;
import app.util.DialogHelper;

public final class StudySpeakReplayClickListener implements View.OnClickListener {

    public final StudySpeakEnglishActivity activity;

    @Override
    public final void onClick( View v) {
        final int position = (Integer)v.getTag();

        DialogHelper.showDialog(activity.activity,
                "",
                "여기서부터 재생하기",
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        try{
                            // Exceptions from interrupt, such as a null thread, are ignored so the
                            // restart still runs.
                            activity.playThread.interrupt();
                        }catch(Exception e){}

                        activity.words.get(activity.currentIndex).selected = false;
                        activity.currentIndex = position;
                        activity.startAutoPlay();
                    }
                }, InputDialog.NO_OP_LISTENER);
    }

    public StudySpeakReplayClickListener(StudySpeakEnglishActivity activity) {
        this.activity = activity;
    }
}
