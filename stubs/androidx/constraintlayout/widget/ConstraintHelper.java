// Stand-in for ConstraintLayout's ConstraintHelper: a view that refers to mCount sibling views by
// the ids in mIds and keeps them, once resolved, in mViews.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ConstraintHelper extends View {
    /** How many ids of mIds are in use. */
    public int mCount;
    public int[] mIds = new int[32];
    public View[] mViews;

    public ConstraintHelper(Context context) {
        super(context);
    }

    /** Reads the helper's attributes; the base helper has none of its own. */
    public void init(AttributeSet attrs) {
    }
}
