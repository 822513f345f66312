/*
 * Flips the front-lockscreen toggle and saves its new state to both the shared AppState and the
 * "mIsFrontLockscreen" preference.
 */
package app.melnolix.listener;

import android.view.View;

import com.nornerio.melnoLix.activity.SettingActivity;
import com.nornerio.melnoLix.control.CustomToggleButton;

import app.util.AppState;
import app.util.Preferences;

public final class FrontLockscreenToggleListener implements View.OnClickListener {

    
    public final SettingActivity activity;
    
    
    
    public FrontLockscreenToggleListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void onClick(View view) {
        CustomToggleButton button = (CustomToggleButton) view;
        // The button's own onClick must run first so getToogleStatus returns the flipped value;
        // reversing the order would save the old state.
        button.onClick(view);
        
        AppState.state.isFrontLockscreen = button.getToogleStatus();
        Preferences.putBooleanPreference(activity.self, "mIsFrontLockscreen", AppState.state.isFrontLockscreen);
    }

    
}
