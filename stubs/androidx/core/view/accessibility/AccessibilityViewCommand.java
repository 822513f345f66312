// Stand-in for androidx's AccessibilityViewCommand: an action performed on a view.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    /** Performs the action on view; true when it was handled. */
    boolean performOn(View view);
}
