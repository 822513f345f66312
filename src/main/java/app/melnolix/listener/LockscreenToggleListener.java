/*
 * Turns the lockscreen feature on or off from the settings toggle. It persists the choice, shows
 * or hides the three related settings layouts, and starts or stops LockscreenService to match.
 * State goes to the static AppState.state and to the "mIsLockscreen" preference, the same key
 * LockscreenEnableListener writes.
 */
package app.melnolix.listener;

import android.content.Intent;
import android.view.View;

import com.nornerio.melnoLix.activity.SettingActivity;
import com.nornerio.melnoLix.control.CustomToggleButton;
import com.nornerio.melnoLix.service.LockscreenService;

import app.util.AppState;
import app.util.Preferences;

public final class LockscreenToggleListener implements View.OnClickListener {

    
    public final SettingActivity activity;
    
    
    
    public LockscreenToggleListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void onClick(View view) {

        CustomToggleButton button = (CustomToggleButton) view;
        // Flipping the button first makes getToogleStatus report the new state that is then
        // stored.
        button.onClick(view);
        AppState.state.isLockscreen = button.getToogleStatus();
        Preferences.putBooleanPreference(activity.self, "mIsLockscreen", AppState.state.isLockscreen);

        
        if( AppState.state.isLockscreen ) {
            activity.lockscreenLayout.setVisibility(View.VISIBLE);
            activity.lockscreenCycleLayout.setVisibility(View.VISIBLE);
            activity.frontLockscreenLayout.setVisibility(View.VISIBLE);
            
            // Stopping before starting restarts the service even if it is already running.
            // lockscreenServiceEnabled stays false during the restart and is set true only after
            // startService returns.
            AppState.state.lockscreenServiceEnabled = false;
            activity.self.stopService(new Intent(activity.self, LockscreenService.class));
            Intent locservice = new Intent(activity.self, LockscreenService.class);
            activity.self.startService(locservice);
            
            AppState.state.lockscreenServiceEnabled = true;
        }
        else {
            activity.lockscreenLayout.setVisibility(View.GONE);
            activity.lockscreenCycleLayout.setVisibility(View.GONE);
            activity.frontLockscreenLayout.setVisibility(View.GONE);
            
            // The flag is cleared before stopService, mirroring the enable path where it is set
            // only after the service starts.
            AppState.state.lockscreenServiceEnabled = false;
            Intent locservice = new Intent(activity.self, LockscreenService.class);
            activity.self.stopService(locservice);
        }
    }
    
    
}
