// Stand-in for androidx's ViewDragHelper: slides a view sideways to a target left edge, one step
// per continueSliding() call.
package androidx.customview.widget;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public class ViewDragHelper {
    private final OverScroller scroller;
    private View settling;

    public ViewDragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    /** Starts sliding view to left; false when it is there already. */
    public boolean slideViewTo(View view, int left) {
        int dx = left - view.getLeft();
        if (dx == 0) {
            return false;
        }
        settling = view;
        // Only the left edge moves here; AndroidX's helper settles the top as well.
        scroller.startScroll(view.getLeft(), view.getTop(), dx, 0);
        return true;
    }

    /** Continues settling: moves the view to the scroller's position; true while still moving. */
    public boolean continueSliding() {
        if (settling == null) {
            return false;
        }
        boolean moving = scroller.computeScrollOffset();
        settling.offsetLeftAndRight(scroller.getCurrX() - settling.getLeft());
        if (!moving) {
            settling = null;
        }
        return moving;
    }
}
