// Stand-in for Material's SideSheetBehavior: a sheet on the right edge of its parent, expanded
// at the expanded offset or hidden past the edge, moved at once or settled.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.sidesheet.SideSheetSettleTask;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int state = STATE_HIDDEN;
    public ViewDragHelper viewDragHelper;
    /** Parent width. */
    public int parentWidth;
    /** Sheet width. */
    public int childWidth;
    public WeakReference<V> viewRef;
    public final StateSettlingTracker stateSettlingTracker = new StateSettlingTracker(this);

    public void setStateInternal(int state) {
        // Only stores it; Material also notifies sheet callbacks on change.
        this.state = state;
    }

    /** Moves child to the place of state, sliding it there when settle is true. */
    public void startSettling(View child, int state, boolean settle) {
        int left = state == STATE_EXPANDED ? Math.max(0, parentWidth - childWidth) : parentWidth;
        if (settle) {
            if (viewDragHelper == null) {
                viewDragHelper = new ViewDragHelper(child.getContext());
            }
            if (viewDragHelper.slideViewTo(child, left)) {
                setStateInternal(STATE_SETTLING);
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
        public final SideSheetBehavior<?> behavior;

        public StateSettlingTracker(SideSheetBehavior<?> behavior) {
            this.behavior = behavior;
        }

        public void continueSettlingToState(int state) {
            View child = behavior.viewRef == null ? null : behavior.viewRef.get();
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
