// Stand-in for Material's SideSheetCallback, the base of side sheet callbacks.
package app.sidesheet;

public abstract class SideSheetCallback implements SheetCallback {
}
