/*
 * Closes the lockscreen activity it was built with when the clicked view is tapped, by calling
 * finish on that held activity.
 */
package app.melnolix.listener;

import android.view.View;

import com.nornerio.melnoLix.activity.Lockscreen_02;

public final class CloseActivityListener implements View.OnClickListener {
    
    
    public final Lockscreen_02 activity;
    
    
    
    public CloseActivityListener(Lockscreen_02 activity) {
        this.activity = activity;
    }
    
    
    
    @Override public final void onClick(View view) {
        activity.finish();
    }

    
}
