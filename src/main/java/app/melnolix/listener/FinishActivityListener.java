/*
 * Finishes the MainActivity passed at construction when a dialog button is pressed, unlike
 * ExitAppListener, which reaches the activity through the static MainActivity.instance.
 */
package app.melnolix.listener;

import android.content.DialogInterface;

import com.nornerio.melnoLix.activity.MainActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {

    
    public final MainActivity activity;
    
    
    
    public FinishActivityListener(MainActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    
}
