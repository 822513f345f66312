// Stand-in for AndroidX's ContextCompat, for starting a foreground service: hands on to
// Context.startForegroundService.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;

public final class ContextCompat {

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
