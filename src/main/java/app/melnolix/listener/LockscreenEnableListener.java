/*
 * Turns the lockscreen on when the dialog button is pressed: it sets and persists the lockscreen
 * flag under "mIsLockscreen", starts LockscreenService, then stores "TRUE" under "isFirstMessage".
 * The same "mIsLockscreen" key is written by LockscreenToggleListener, so both paths share one
 * saved setting.
 */
package app.melnolix.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.nornerio.melnoLix.activity.MainActivity;
import com.nornerio.melnoLix.service.LockscreenService;

import app.util.AppState;
import app.util.Preferences;

public final class LockscreenEnableListener implements DialogInterface.OnClickListener {

    
    public final MainActivity activity;
    
    
    
    public LockscreenEnableListener(MainActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override public final void onClick(DialogInterface dialog, int which) {
        // 사용 변경
        AppState.getInstance(activity.activity).isLockscreen = true;
        Preferences.putBooleanPreference(activity.activity, "mIsLockscreen", AppState.getInstance(activity.activity).isLockscreen);
        activity.activity.startService(new Intent(activity.activity, LockscreenService.class));

        
        // 사용하기 설정 시 첫번째 메시지 출력 설정
        Preferences.putStringPreference(activity.activity, "isFirstMessage", "TRUE");
    }
    
    
}
