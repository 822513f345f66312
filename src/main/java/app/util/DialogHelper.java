/*
 * Static helpers that show a non-cancelable InputDialog with OK and cancel listeners, show short
 * CustomToast messages, and format the current time as a compact timestamp.
 */
package app.util;

import android.content.Context;
import android.view.View;

import app.dialog.InputDialog;
import app.toast.CustomToast;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.EnglishActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DialogHelper {

	/**
	 * Shared logger tagged with this class's simple name; forTag gives it kind 0.
	 */
	public static Logger logger = Logger.forTag(DialogHelper.class.getSimpleName());
	
	/**
	 * @param mContext a {@link android.content.Context} object.
	 * @param title a {@link java.lang.String} object.
	 * @param text a {@link java.lang.String} object.
	 * @param onClickOK a {@link android.view.View.OnClickListener} object.
	 * @param onClickCancel a {@link android.view.View.OnClickListener} object.
	 */
	public static void showDialog(Context mContext, String title, String text, View.OnClickListener onClickOK, View.OnClickListener onClickCancel) {
		
		// Any exception while building or showing the dialog, including the NullPointerException
		// from a null title, is caught and only printed.
		try {
			
			InputDialog dialog = new InputDialog(mContext);
			// An empty title is passed on as null rather than as an empty string.
			if(title.isEmpty()){
				dialog.setTitle(null);
			}else{
				dialog.setTitle(title);
			}
			
			dialog.okListener = onClickOK;
			dialog.setCancelListener(onClickCancel);
			dialog.centerText();
			dialog.setCancelable(false);
			dialog.setInputType(3);
			dialog.setText2(text);
			dialog.show();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
	}
	
	public static final void showShortToast(Context context, String message) {
		CustomToast custom = new CustomToast(R.style.ToastStylesShort, context, message);
		custom.show();
	}
	
	public static final void showActivityToast(EnglishActivity context, String message) {
		CustomToast custom = new CustomToast(R.style.ToastStylesShort, context, message);
		custom.show();
	}
	
	public static String currentTimestamp() {
		
		Date date = new Date();
		
		// Fourteen digits with no separators: year, month, day, 24-hour hour, minute, second, in
		// the default time zone.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		
		return dateformat.format(date);
	}
	
}
