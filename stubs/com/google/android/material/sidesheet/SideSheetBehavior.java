// Stand-in for Material's SideSheetBehavior: a sheet on the right edge of its parent, expanded
// (state 3) at the expanded offset or hidden (state 5) past the edge, moved at once or settled.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.sidesheet.SideSheetSettleTask;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    /** Current state: 1 dragging, 2 settling, 3 expanded, 5 hidden. */
    public int state = 5;
    public ViewDragHelper viewDragHelper;
    /** Parent width. */
    public int parentWidth;
    /** Sheet width. */
    public int childWidth;
    public WeakReference<V> viewRef;
    public final StateSettlingTracker stateSettlingTracker = new StateSettlingTracker(this);

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Moves child to the place of state, sliding it there when settle is true. */
    public void startSettling(View child, int state, boolean settle) {
        int left = state == 3 ? Math.max(0, parentWidth - childWidth) : parentWidth;
        if (settle) {
            if (viewDragHelper == null) {
                viewDragHelper = new ViewDragHelper(child.getContext());
            }
            if (viewDragHelper.slideViewTo(child, left)) {
                setStateInternal(2);
                stateSettlingTracker.continueSettlingToState(state);
                return;
            }
        } else {
            child.offsetLeftAndRight(left - child.getLeft());
        }
        setStateInternal(state);
    }

    /** Keeps one settle task posted on the sheet until the drag helper stops. */
    public static final class StateSettlingTracker {
        /** Target state. */
        public int targetState;
        /** Whether a settle task is posted. */
        public boolean isContinueSettlingRunnablePosted;
        public final SideSheetBehavior<?> this$0;

        public StateSettlingTracker(SideSheetBehavior<?> behavior) {
            this$0 = behavior;
        }

        public void continueSettlingToState(int state) {
            View child = this$0.viewRef == null ? null : this$0.viewRef.get();
            if (child == null) {
                return;
            }
            targetState = state;
            if (!isContinueSettlingRunnablePosted) {
                isContinueSettlingRunnablePosted = true;
                child.postOnAnimation(new SideSheetSettleTask(this));
            }
        }
    }
}
