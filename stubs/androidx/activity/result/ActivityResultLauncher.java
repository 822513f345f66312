// Stand-in for AndroidX's ActivityResultLauncher: l(input) starts the activity for a result that
// the registering activity (e.d_2) hands to its callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher {

    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void l(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
