// Stand-in for androidx's AccessibilityViewCommand: an action performed on a view.
package k0;

import android.view.View;

public interface m_2 {
    /** Performs the action on view; true when it was handled. */
    boolean a(View view);
}
