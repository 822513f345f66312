// Stand-in for androidx.work.Logger: makes log tags and writes debug lines to android.util.Log.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger LOGGER = new Logger();

    /** The log tag for a class name. */
    public static String tagWithPrefix(String name) {
        // No 23-character cap; WorkManager's cuts long tags.
        return "WM-" + name;
    }

    public static Logger get() {
        return LOGGER;
    }

    /** Writes a debug line. */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
