// Stand-in for Material's SideSheetCallback, the base of side sheet callbacks.
package com.google.android.material.sidesheet;

public abstract class SideSheetCallback implements SheetCallback {
}
