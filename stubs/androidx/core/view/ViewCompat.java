// Stand-in for androidx's ViewCompat, for its attached-to-window check.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
