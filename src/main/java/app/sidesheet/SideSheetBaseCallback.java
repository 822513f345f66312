/*
 * Abstract type that implements SheetCallback without adding any members.
 */
package app.sidesheet;

import com.google.android.material.sidesheet.SheetCallback;

public abstract class SideSheetBaseCallback implements SheetCallback {}
