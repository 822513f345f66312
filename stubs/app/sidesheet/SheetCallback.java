// Stand-in for Material's SheetCallback, the type side sheet callbacks share.
package app.sidesheet;

public interface SheetCallback {
}
