package app.melnolix.listener;

import com.nornerio.melnoLix.activity.SettingActivity;

/**
 * Ad load result; d is a no-op on failure, so isLoading stays false and the poll task times out.
 */
public final class SettingsAdLoadCallback extends i2.b_2 {
    
    
    public final SettingActivity                    activity;
    public final androidx.activity.result.c_2       callback;
    
    
    
    public SettingsAdLoadCallback(SettingActivity activity, SettingsAdCloseCallback fullscreenCallback) {
        this.activity  = activity;
        this.callback  = fullscreenCallback;
    }
    
    
    
    @Override
    public final void d(z1.j_2 e) {
    }

    
    @Override
    public final void f(Object result) {
        p2.a_2 insertAd = (p2.a_2) result;
        
        // Setting isLoading lets the poll task send message 0 on its next check.
        activity.isLoading = true;
        activity.adLoader  = insertAd;
        // The close callback is attached here so it runs when the ad is dismissed.
        activity.adLoader.a(callback);
    }

    
}
