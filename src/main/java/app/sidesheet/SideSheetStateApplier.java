/*
 * Runnable that starts the side sheet settling toward one fixed state, but only while the
 * behavior's view reference still resolves.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateApplier implements Runnable {

    public final SideSheetBehavior sheetBehavior;
    public final int state;

    public SideSheetStateApplier(SideSheetBehavior sheetBehavior, int state) {
        this.sheetBehavior = sheetBehavior;
        this.state = state;
    }

    @Override
    public final void run() {
        View child = (View) sheetBehavior.viewRef.get();
        // If the view is gone by the time this runs, for example after being posted, nothing
        // happens.
        if (child != null) {
            sheetBehavior.startSettling(child, state, false);
        }
    }
}
