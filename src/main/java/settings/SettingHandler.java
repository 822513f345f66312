package settings;

import android.app.Activity;

import androidx.activity.result.c_2;

import com.nornerio.melnoLix.activity.SettingActivity;

/**
 * One setting's dialog and the handling of its result.
 */
public abstract class SettingHandler {
    public abstract void showSettingDialog(Activity context, SettingActivity.ActionHandler.Listener listener);
    public abstract void onResult(c_2 result);
}
