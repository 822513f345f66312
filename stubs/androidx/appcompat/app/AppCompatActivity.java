// Stand-in for AndroidX's AppCompatActivity: a plain Activity that also registers activity-result
// callbacks, as the AndroidX result API does.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {

    private final ArrayList<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();

    /**
     * The launcher starts an activity for a result that is handed to the callback.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback<ActivityResult> callback) {
        // Registers at any time; AndroidX throws once the activity is started.
        resultCallbacks.add(callback);
        return new ActivityResultLauncher(this, resultCallbacks.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 1 && requestCode <= resultCallbacks.size()) {
            resultCallbacks.get(requestCode - 1).onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
