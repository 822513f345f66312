/*
 * Reads and writes the private SharedPreferences file SPF_ENGLISH_NOTE. Booleans are stored as the
 * strings TRUE and FALSE, so they round-trip through the string getter. Ints go in with putInt.
 * Every writer calls commit, which writes synchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerio.melnoLix.activity.SettingActivity;

import app.base.BaseActivity;

public final class Preferences {
		
	public static boolean getBooleanPreference(Context mContext, String key) {
		String preference = getStringPreference(mContext, key, "");
		// Any value other than exactly TRUE reads as false, including a missing key (which yields
		// the empty default).
		if ("TRUE".equals(preference)) {
			return true;
		}
		return false;
	}

	public static String getStringPreference(Context mContext, String key, String defaultValue) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences("SPF_ENGLISH_NOTE", Context.MODE_PRIVATE);
        String result = sharedpreferences.getString(key, defaultValue);
        
        return result;
	}
	
	public static void putBooleanPreference(BaseActivity mActivity, String key, Boolean value) {
		SharedPreferences spfSettings = mActivity.getSharedPreferences("SPF_ENGLISH_NOTE", Context.MODE_PRIVATE);
        SharedPreferences.Editor spfEdit = spfSettings.edit();
        // A null Boolean is unboxed here and throws NullPointerException.
        spfEdit.putString(key, value ? "TRUE" : "FALSE");
        spfEdit.commit();        
	}

	public static void putIntPreference(int value, SettingActivity mActivity, String key) {
		
		SharedPreferences spfSettings = mActivity.getSharedPreferences("SPF_ENGLISH_NOTE", Context.MODE_PRIVATE);
        SharedPreferences.Editor spfEdit = spfSettings.edit();
        // Stored as a real int, so reading this key back through getStringPreference throws
        // ClassCastException.
        spfEdit.putInt(key, value);
        spfEdit.commit(); 
        
	}
		       
	public static void putStringPreference(Context mContext, String key, String value){
		
		SharedPreferences sharedpreferences = mContext.getSharedPreferences("SPF_ENGLISH_NOTE", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(key, value);
		editor.commit();
		
	}
}
