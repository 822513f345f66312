package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetCallback;

public final class SideSheetExpandedOffset extends SideSheetCallback {

  public final SideSheetBehavior<? extends View> sheetBehavior;

  public SideSheetExpandedOffset(SideSheetBehavior<? extends View> sheetBehavior) {
    this.sheetBehavior = sheetBehavior;
  }

  /** Returns the calculated expandedOffset. */
  public final int getExpandedOffset() {
    // Clamped at zero, e.g. parentWidth=100, childWidth=120 gives 0 rather than -20.
    return Math.max(0, sheetBehavior.parentWidth - sheetBehavior.childWidth);
  }
}
