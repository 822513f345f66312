package app.sidesheet;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleTask implements Runnable {

  public final SideSheetBehavior.c_2 settleCallback;

  public SideSheetSettleTask(SideSheetBehavior.c_2 settleCallback) {
    this.settleCallback = settleCallback;
  }

  @Override
  public final void run() {
    settleCallback.b = false;
    ViewDragHelper dragHelper = settleCallback.this$0.i;
    // If continueSliding() returns true, a() runs again with the stored a; otherwise state 2 is
    // replaced through s(a).
    if (dragHelper != null && dragHelper.continueSliding()) {
        settleCallback.a(settleCallback.a);
    } else if (settleCallback.this$0.h == 2) {
        // still settling
        settleCallback.this$0.s(settleCallback.a);
    }
  }
}
