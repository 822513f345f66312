package app.melnolix.listener;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.nornerio.melnoLix.activity.SettingActivity;

/**
 * Fullscreen ad callbacks; onAdDismissedFullScreenContent() clears the ad and the loading flag.
 */
public final class SettingsAdCloseCallback extends FullScreenContentCallback {
    
    
    public final SettingActivity activity;
    
    
    
    public SettingsAdCloseCallback(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void onAdShowedFullScreenContent() {}
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dropping the ad once it is dismissed means a new one has to be loaded.
        activity.adLoader = null;
        activity.isLoading = false;
    }

    
}
