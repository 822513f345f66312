// Stand-in for the app-compat activity base (AppCompatActivity): a plain Activity that also
// registers activity-result callbacks, as the AndroidX result API does.
package e;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.a_2;
import androidx.activity.result.b_2;

import java.util.ArrayList;

public class d_2 extends Activity {

    private final ArrayList<b_2> resultCallbacks = new ArrayList<>();

    /**
     * The launcher starts an activity for a result that is handed to the callback.
     */
    public final ActivityResultLauncher registerForActivityResult(b_2 callback) {
        resultCallbacks.add(callback);
        return new ActivityResultLauncher(this, resultCallbacks.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 1 && requestCode <= resultCallbacks.size()) {
            resultCallbacks.get(requestCode - 1).a(new a_2(resultCode, data));
        }
    }
}
