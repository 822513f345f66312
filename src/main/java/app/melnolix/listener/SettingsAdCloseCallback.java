package app.melnolix.listener;

import com.nornerio.melnoLix.activity.SettingActivity;

/**
 * Fullscreen ad callbacks; c() clears the ad and the loading flag.
 */
public final class SettingsAdCloseCallback extends androidx.activity.result.c_2 {
    
    
    public final SettingActivity activity;
    
    
    
    public SettingsAdCloseCallback(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void g() {}
    @Override
    public final void c() {
        // Dropping the ad after c() means a new one has to be loaded.
        activity.adLoader = null;
        activity.isLoading = false;
    }

    
}
