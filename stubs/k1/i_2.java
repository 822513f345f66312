// Stand-in for WorkManager's Logger: makes log tags and writes debug lines to android.util.Log.
package k1;

import android.util.Log;

public class i_2 {
    private static final i_2 LOGGER = new i_2();

    /** The log tag for a class name. */
    public static String e(String name) {
        return "WM-" + name;
    }

    public static i_2 c() {
        return LOGGER;
    }

    /** Writes a debug line. */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
