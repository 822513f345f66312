package app.sidesheet;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleTask implements Runnable {

  public final SideSheetBehavior.StateSettlingTracker settleCallback;

  public SideSheetSettleTask(SideSheetBehavior.StateSettlingTracker settleCallback) {
    this.settleCallback = settleCallback;
  }

  @Override
  public final void run() {
    settleCallback.isContinueSettlingRunnablePosted = false;
    ViewDragHelper dragHelper = settleCallback.behavior.viewDragHelper;
    // If continueSliding() returns true, continueSettlingToState() runs again with the stored
    // targetState; otherwise the settling state is replaced through setStateInternal(targetState).
    if (dragHelper != null && dragHelper.continueSliding()) {
        settleCallback.continueSettlingToState(settleCallback.targetState);
    } else if (settleCallback.behavior.state == SideSheetBehavior.STATE_SETTLING) {
        // still settling
        settleCallback.behavior.setStateInternal(settleCallback.targetState);
    }
  }
}
