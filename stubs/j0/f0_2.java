// Stand-in for androidx's ViewCompat, for its attached-to-window check.
package j0;

import android.view.View;

public final class f0_2 {
    public static final class g_2 {
        public static boolean b(View view) {
            return view.isAttachedToWindow();
        }
    }
}
