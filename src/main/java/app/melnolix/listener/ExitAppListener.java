/*
 * Ends the app's main activity when a dialog button is pressed, reaching it through the static
 * MainActivity.instance, which must be set by then.
 */
package app.melnolix.listener;

import android.content.DialogInterface;

import com.nornerio.melnoLix.activity.MainActivity;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    
    
    @Override public final void onClick(DialogInterface dialog, int which) {
        MainActivity.instance.finish();
    }
    
    
}
