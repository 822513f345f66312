// Stand-in for the ad SDK's logger; hands on to android.util.Log.
package app.core;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
