/*
 * Contract for one setting entry: one method shows its dialog and reports through the listener,
 * the other takes the activity result.
 */
package settings;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.nornerio.melnoLix.activity.SettingActivity;

public abstract class SettingHandler {
    public abstract void showSettingDialog(Activity context, SettingActivity.ActionHandler.Listener listener);
    public abstract void onResult(ActivityResult result);
}
