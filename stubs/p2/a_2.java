// Stand-in for the ads library's interstitial ad. It serves no real ads: b(callback) loads a
// plain ad at once, and c(activity) "shows" it by reporting it shown and then closed, as the
// ad has nothing to display.
package p2;

import android.app.Activity;

import androidx.activity.result.c_2;

public class a_2 {

    public c_2 callback = null;

    /** Loads an ad and hands it to the callback's f. */
    public static void b(i2.b_2 loadCallback) {
        loadCallback.f(new a_2());
    }

    /** Sets the callback told when the ad is shown (g) and closed (c). */
    public void a(c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.g();
            callback.c();
        }
    }
}
