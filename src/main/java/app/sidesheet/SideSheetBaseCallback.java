package app.sidesheet;

/**
 * Empty abstract base; subclasses get SheetCallback with nothing added here.
 */
public abstract class SideSheetBaseCallback implements SheetCallback {}
