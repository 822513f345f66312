// Stand-in for the ads library's interstitial load callback: onAdFailedToLoad(error) when no ad
// was loaded, onAdLoaded(ad) with the loaded ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(InterstitialAd ad);
}
