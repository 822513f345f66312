package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import model.BookEntry;

/**
 * The app's settings, loaded once from SPF_ENGLISH_NOTE and shared by every screen, the service and
 * the receivers; instance, state and lockscreenSettings all name the same object.
 */
public final class AppState {

	public static final AppState instance = new AppState();
	public static final AppState state = instance;
	public static final AppState lockscreenSettings = instance;

	/**
	 * Two-digit alpha prefix for each transparency step 0..100 (100 is opaque).
	 */
	public static final String[] colorPrefixes = new String[101];

	static {
		for (int i = 0; i <= 100; i++) {
			// Maps each step onto 0..255 and rounds. For example, 50 gives 127.5, which rounds to
			// 128, or "80"; 100 gives "FF" and 0 gives "00".
			colorPrefixes[i] = String.format("%02X", Math.round(i * 255 / 100.0f));
		}
	}

	/** The book opened in the word list. */
	public static BookEntry selectedBook = null;
	/** 1: word books, 2: sentence books. */
	public static int bookType = 1;

	public boolean loaded = false;
	public boolean isLockscreen = false;
	public boolean isFrontLockscreen = false;
	public boolean lockscreenServiceEnabled = false;
	public boolean keepAlive = false;
	/** 0, 1, 2: word list; 11, 12: quiz. */
	public int theme = 0;
	public int transRate = 100;
	public String colorBkgnd = "344952";
	public String colorBkgndText = "FFFFFF";
	public String colorTextBkgnd = "FFFFFF";
	public String colorTextBkgndText = "000000";
	public String colorTextBkgndDivider = "F0F0F0";
	/** yyyyMMddHHmmss of the last lock screen run. */
	public String lockscreenCycleDate = "";
	/** Comma-separated ids of the books the lock screen uses, as EnglishBookDialog.selectedIds. */
	public String selectedWords = "";
	/** 0: always, 1: working hours, 2: once an hour, 3: working hours once an hour, 4: every two hours. */
	public int showMode = 0;

	public static AppState getInstance(Context context) {
		// Loads only once. Later calls return the same fields even after the preferences change,
		// so a writer must update both the field and the stored value.
		if (!instance.loaded) {
			instance.load(context);
		}
		return instance;
	}

	public void load(Context context) {
		SharedPreferences spf = context.getSharedPreferences("SPF_ENGLISH_NOTE", Context.MODE_PRIVATE);
		isLockscreen = Preferences.getBooleanPreference(context, "mIsLockscreen");
		isFrontLockscreen = Preferences.getBooleanPreference(context, "mIsFrontLockscreen");
		// The int settings are read straight from SPF_ENGLISH_NOTE; the others go through
		// Preferences.
		theme = spf.getInt("mLockscreenTheme", 0);
		transRate = spf.getInt("mLockscreenTransRate", 100);
		colorBkgnd = Preferences.getStringPreference(context, "mLockscreenColorBkgnd", "344952");
		colorBkgndText = Preferences.getStringPreference(context, "mLockscreenColorBkgndText", "FFFFFF");
		colorTextBkgnd = Preferences.getStringPreference(context, "mLockscreenColorTextBkgnd", "FFFFFF");
		colorTextBkgndText = Preferences.getStringPreference(context, "mLockscreenColorTextBkgndText", "000000");
		colorTextBkgndDivider = Preferences.getStringPreference(context, "mLockscreenColorTextBkgndDivider", "F0F0F0");
		lockscreenCycleDate = Preferences.getStringPreference(context, "mLockscreenCycleDate", "");
		selectedWords = Preferences.getStringPreference(context, "mSelectedWords", "");
		showMode = spf.getInt("mShowMode", 0);
		// Set last, so if a read throws, loaded stays false and the next getInstance loads again.
		loaded = true;
	}

	/** The bar's colour, "#RRGGBB". */
	public String getThemeColor() {
		// The colour fields hold bare hex digits, with no '#'.
		return "#" + colorBkgnd;
	}

	/** The bar's text colour, "#RRGGBB". */
	public String getTextColor() {
		return "#" + colorBkgndText;
	}
}
