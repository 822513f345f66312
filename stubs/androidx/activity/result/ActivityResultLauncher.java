// Stand-in for AndroidX's ActivityResultLauncher: launch(input) starts the activity for a
// result that the registering activity (AppCompatActivity) hands to its callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

/**
 * Has no unregister(), unlike AndroidX's launcher.
 */
public final class ActivityResultLauncher {

    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
