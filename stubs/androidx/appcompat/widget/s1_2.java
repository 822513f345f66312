// Stand-in for the app-compat helper that starts a foreground service (ContextCompat's
// startForegroundService): hands on to Context.startForegroundService.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

public final class s1_2 {

    public static void b(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
