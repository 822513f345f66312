package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/** Task executed for changing state of a side sheet. */
public final class SideSheetStateSetter implements AccessibilityViewCommand {

  public final SideSheetBehavior sheetBehavior;
  public final int state;

  public SideSheetStateSetter(SideSheetBehavior sheetBehavior, int state) {
    this.sheetBehavior = sheetBehavior;
    this.state = state;
  }

  @Override
  public final boolean performOn(View view) {
    // Dragging and settling are rejected with an exception; every other value is applied.
    if (state == SideSheetBehavior.STATE_DRAGGING || state == SideSheetBehavior.STATE_SETTLING) {
      throw new IllegalArgumentException(
          "STATE_" + (state == SideSheetBehavior.STATE_DRAGGING ? "DRAGGING" : "SETTLING")
              + " should not be set externally.");
    }
    Reference viewRef = sheetBehavior.viewRef;
    // With no live view in the reference, the state goes straight to setStateInternal().
    if (viewRef != null && viewRef.get() != null) {
      View child = (View) sheetBehavior.viewRef.get();
      SideSheetStateApplier applier = new SideSheetStateApplier(sheetBehavior, state);
      ViewParent parent = child.getParent();
      // Wait for the pending layout pass if the attached view is about to be laid out
      if (parent != null && parent.isLayoutRequested()
          && ViewCompat.isAttachedToWindow(child)) {
        // Posting defers the change until the pending layout finishes; otherwise it applies at
        // once.
        child.post(applier);
      } else {
        applier.run();
      }
    } else {
      sheetBehavior.setStateInternal(state);
    }
    // Always true once no exception was thrown.
    return true;
  }
}
