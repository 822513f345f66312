/*
 * Stores the string "TRUE" under the preference "isFirstSetting" whenever a dialog button is
 * pressed, ignoring which button it was; since the value is text, readers must compare strings
 * rather than read a boolean.
 */
package app.melnolix.listener;

import android.content.DialogInterface;

import com.nornerio.melnoLix.activity.SettingActivity;

import app.util.Preferences;

public final class FirstSettingDialogListener implements DialogInterface.OnClickListener {
    
    
    public final SettingActivity activity;
    
    
    
    public FirstSettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Preferences.putStringPreference(this.activity.self, "isFirstSetting", "TRUE");
    }
    
    
}
