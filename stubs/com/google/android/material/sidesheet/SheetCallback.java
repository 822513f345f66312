// Stand-in for Material's SheetCallback, the type side sheet callbacks share.
package com.google.android.material.sidesheet;

public interface SheetCallback {
}
