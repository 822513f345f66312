/*
 * Thin wrapper over android.util.Log holding a tag and a kind; for kind 1, toString returns the
 * tag in angle brackets.
 */
package app.util;

import android.util.Log;

public final class Logger {
	
	public final int kind;
	public String tag;
	
	public Logger(int kind, String name) {
		this.kind = kind;
		tag = name;
	}
	
	public static Logger forTag(String name) {
		return new Logger(0, name);
	}
	
	public void e(String message) {
		// String.valueOf turns a null message into the text "null".
		Log.e(tag, String.valueOf(message));
	}
	
	@Override
	public String toString() {
		switch (kind) {
			case 1:
				return "<" + tag + ">";
			default:
				return super.toString();
		}
	}
}
