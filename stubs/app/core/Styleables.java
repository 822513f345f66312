// Stand-in for the library's styleable tables (its R.styleable), pointing at the app's own
// declare-styleable entries.
package app.core;

import com.nornerio.melnoLix.R;

public final class Styleables {
    /** animateOnLoad at index 0, pinToParent at index 1. */
    public static final int[] PROGRESS_CONSTRAINT_HELPER = R.styleable.ProgressConstraintHelper;

    private Styleables() {
    }
}
