// Stand-in for the ads library's full-screen content callback: the calls its subclasses override
// when the ad is shown and when it is dismissed.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
