package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose text view takes the given style. show() may be called from any thread.
 */
public final class CustomToast {

	public final int style;
	public final Context context;
	public final String message;

	public CustomToast(int style, Context context, String message) {
		this.style = style;
		// The application context is kept, so a toast posted after the calling activity finishes
		// does not hold on to that activity.
		this.context = context.getApplicationContext();
		this.message = message;
	}

	public void show() {
		// Toasts must be built on a looper thread. Posting to the main looper lets worker threads
		// call show().
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TextView text = new TextView(new ContextThemeWrapper(context, style), null, 0, style);
				text.setText(message);
				Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
				toast.setView(text);
				toast.show();
			}
		});
	}
}
