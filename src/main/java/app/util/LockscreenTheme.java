package app.util;

/**
 * The lock screen list's colours, read from the saved settings in AppState.
 */
public final class LockscreenTheme {

	public static final LockscreenTheme instance = new LockscreenTheme();

	/** The rows' text colour, "#RRGGBB". */
	public String getTextColor() {
		// Reads the shared state on each call, so a changed colour shows without a new instance.
		return "#" + AppState.instance.colorTextBkgndText;
	}
}
