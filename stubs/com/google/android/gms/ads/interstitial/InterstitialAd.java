// Stand-in for the ads library's interstitial ad. It serves no real ads: load(callback) loads a
// plain ad at once, and show(activity) "shows" it by reporting it shown and then dismissed, as
// the ad has nothing to display.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    public FullScreenContentCallback callback = null;

    /** Loads an ad and hands it to the callback's onAdLoaded. */
    public static void load(InterstitialAdLoadCallback loadCallback) {
        // Never reports onAdFailedToLoad; the ads library's load can fail.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    /** Sets the callback told when the ad is shown and dismissed. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
