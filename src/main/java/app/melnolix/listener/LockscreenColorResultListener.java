/*
 * Applies a color returned by the color screen to one of five lockscreen color settings. The
 * "INTENT_KEY_USER_PARAM" extra, "1" to "5", chooses the setting. Each branch stores the returned
 * string in AppState.lockscreenSettings, saves it to preferences under its own key and paints the
 * matching preview view. Results other than RESULT_OK, and any other param value, change nothing.
 */
package app.melnolix.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.nornerio.melnoLix.activity.SettingActivity;

import app.util.AppState;
import app.util.Preferences;

public final class LockscreenColorResultListener implements ActivityResultCallback<ActivityResult> {

    public final SettingActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK){
            Intent data = result.getData();
            // Calling equals on the literal means a missing extra does not throw; it simply
            // matches no branch.
            String userParam = data.getStringExtra("INTENT_KEY_USER_PARAM");
            String retColorStr = data.getStringExtra("INTENT_KEY_COLOR_STR");
            if("1".equals(userParam)){
                AppState.lockscreenSettings.colorBkgnd = retColorStr;
                Preferences.putStringPreference(activity.self, "mLockscreenColorBkgnd", retColorStr);
                // The value is stored without a leading '#', which is added only for parsing; e.g.
                // "FF0000" becomes "#FF0000", red. Color.parseColor throws
                // IllegalArgumentException for any other form. State and preference are written
                // before the preview is painted from AppState.
                activity.bkgndColorImage.setBackgroundColor(Color.parseColor("#" + AppState.lockscreenSettings.colorBkgnd));
            } else if( "2".equals(userParam)){
                AppState.lockscreenSettings.colorBkgndText = retColorStr;
                Preferences.putStringPreference(activity.self, "mLockscreenColorBkgndText", retColorStr);
                activity.bkgndTextColorImage.setBackgroundColor(Color.parseColor("#" + AppState.lockscreenSettings.colorBkgndText));
            } else if( "3".equals(userParam) ){
                AppState.lockscreenSettings.colorTextBkgnd = retColorStr;
                Preferences.putStringPreference(activity.self, "mLockscreenColorTextBkgnd", retColorStr);
                activity.textBkgndColorImage.setBackgroundColor(Color.parseColor("#" + AppState.lockscreenSettings.colorTextBkgnd));
            } else if( "4".equals(userParam) ){
                AppState.lockscreenSettings.colorTextBkgndText = retColorStr;
                Preferences.putStringPreference(activity.self, "mLockscreenColorTextBkgndText", retColorStr);
                activity.textBkgndTextColorImage.setBackgroundColor(Color.parseColor("#" + AppState.lockscreenSettings.colorTextBkgndText));
            } else if( "5".equals(userParam) ){
                AppState.lockscreenSettings.colorTextBkgndDivider = retColorStr;
                Preferences.putStringPreference(activity.self, "mLockscreenColorTextBkgndDivider", retColorStr);
                activity.textBkgndDividerImage.setBackgroundColor(Color.parseColor("#" + AppState.lockscreenSettings.colorTextBkgndDivider));
            }
        }
    }

    public LockscreenColorResultListener(SettingActivity activity) {
        this.activity = activity;
    }
}
