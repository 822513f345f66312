// Stand-in for Material's SideSheetBehavior: a sheet on the right edge of its parent, expanded
// (state 3) at the expanded offset or hidden (state 5) past the edge, moved at once or settled.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.sidesheet.SideSheetSettleTask;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    /** Current state: 1 dragging, 2 settling, 3 expanded, 5 hidden. */
    public int h = 5;
    public ViewDragHelper i;
    /** Parent width. */
    public int m;
    /** Sheet width. */
    public int l_3;
    public WeakReference<V> n;
    public final c_2 o = new c_2(this);

    public void s(int state) {
        h = state;
    }

    /** Moves child to the place of state, sliding it there when settle is true. */
    public void t(View child, int state, boolean settle) {
        int left = state == 3 ? Math.max(0, m - l_3) : m;
        if (settle) {
            if (i == null) {
                i = new ViewDragHelper(child.getContext());
            }
            if (i.slideViewTo(child, left)) {
                s(2);
                o.a(state);
                return;
            }
        } else {
            child.offsetLeftAndRight(left - child.getLeft());
        }
        s(state);
    }

    /** Keeps one settle task posted on the sheet until the drag helper stops. */
    public static final class c_2 {
        /** Target state. */
        public int a;
        /** Whether a settle task is posted. */
        public boolean b;
        public final SideSheetBehavior<?> this$0;

        public c_2(SideSheetBehavior<?> behavior) {
            this$0 = behavior;
        }

        public void a(int state) {
            View child = this$0.n == null ? null : this$0.n.get();
            if (child == null) {
                return;
            }
            a = state;
            if (!b) {
                b = true;
                child.postOnAnimation(new SideSheetSettleTask(this));
            }
        }
    }
}
