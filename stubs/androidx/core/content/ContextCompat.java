// Stand-in for AndroidX's ContextCompat, for starting a foreground service and checking a
// permission: hands on to the context's startForegroundService and checkSelfPermission.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;

public final class ContextCompat {

    public static void startForegroundService(Context context, Intent intent) {
        // Always calls startForegroundService; AndroidX falls back to startService below API 26.
        context.startForegroundService(intent);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
