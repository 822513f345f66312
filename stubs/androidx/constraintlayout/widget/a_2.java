// Stand-in for ConstraintLayout's ConstraintHelper: a view that refers to q sibling views by the
// ids in p and keeps them, once resolved, in v.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class a_2 extends View {
    /** How many ids of p are in use. */
    public int q;
    public int[] p = new int[32];
    public View[] v;

    public a_2(Context context) {
        super(context);
    }

    /** Reads the helper's attributes; the base helper has none of its own. */
    public void i(AttributeSet attrs) {
    }
}
