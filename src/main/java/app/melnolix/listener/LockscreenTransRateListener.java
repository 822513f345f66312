/*
 * Tracks the lockscreen transparency seek bar. Each progress change updates
 * AppState.lockscreenSettings.transRate in memory, and the value is written to preferences once
 * the user lifts the finger.
 */
package app.melnolix.listener;

import android.widget.SeekBar;

import com.nornerio.melnoLix.activity.SettingActivity;

import app.util.AppState;
import app.util.Preferences;

public final class LockscreenTransRateListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                        boolean fromUser){
        // Runs for changes made from code too, since fromUser is not checked.
        AppState.lockscreenSettings.transRate = progress;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar){
        Preferences.putIntPreference(AppState.lockscreenSettings.transRate, activity.self, "mLockscreenTransRate");
    }

    public LockscreenTransRateListener(SettingActivity activity) {
        this.activity = activity;
    }
}
