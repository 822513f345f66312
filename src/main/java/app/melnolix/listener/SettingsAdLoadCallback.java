/*
 * Takes the result of an interstitial ad load for the settings screen. On success it marks the
 * load done, keeps the ad on the activity and attaches the close callback given at construction.
 */
package app.melnolix.listener;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nornerio.melnoLix.activity.SettingActivity;

/**
 * Ad load result; onAdFailedToLoad is a no-op, so isLoading stays false and the poll task
 * times out.
 */
public final class SettingsAdLoadCallback extends InterstitialAdLoadCallback {
    
    
    public final SettingActivity                    activity;
    /**
     * The close callback attached to each loaded ad; the constructor takes a
     * SettingsAdCloseCallback but stores it under the base type.
     */
    public final FullScreenContentCallback          callback;
    
    
    
    public SettingsAdLoadCallback(SettingActivity activity, SettingsAdCloseCallback fullscreenCallback) {
        this.activity  = activity;
        this.callback  = fullscreenCallback;
    }
    
    
    
    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
    }

    
    @Override
    public final void onAdLoaded(InterstitialAd insertAd) {
        // Setting isLoading true is what SettingPollTask waits for before it sends its loaded
        // message.
        activity.isLoading = true;
        activity.adLoader  = insertAd;
        activity.adLoader.setFullScreenContentCallback(callback);
    }

    
}
