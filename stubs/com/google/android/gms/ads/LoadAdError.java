// Stand-in for the ads library's load error, handed to InterstitialAdLoadCallback's
// onAdFailedToLoad when no ad was loaded.
package com.google.android.gms.ads;

public class LoadAdError {
}
