/*
 * Handles the return from the overlay-permission screen by checking the permission itself rather
 * than the result code. Without overlay permission it shows a dialog that cannot be cancelled and
 * whose only button ends MainActivity through ExitAppListener. With permission it starts
 * LockscreenService, but only when the saved lockscreen flag is on.
 */
package app.melnolix.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ContextThemeWrapper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.MainActivity;
import com.nornerio.melnoLix.service.LockscreenService;

import app.util.AppState;

public final class OverlayPermissionCallback implements ActivityResultCallback<ActivityResult> {
    
    
    public final MainActivity activity;
    
    
    
    public OverlayPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final void onActivityResult(ActivityResult result) {
        // 결과에 대한 처리 및 권한 다이얼로그 출력 판단
        if( !Settings.canDrawOverlays(this.activity.activity) ) {
            new AlertDialog.Builder(new ContextThemeWrapper(this.activity.activity, R.style.AlertDialogTheme))
            .setCancelable(false)
            .setMessage("영단어 공부하기 기능을 사용하기 위해서는 권한이 필요합니다.\n앱을 재실행해 권한을 허용해주세요")
            .setPositiveButton("확인", new ExitAppListener())
            .show();
        }
        else {
            // If the lockscreen flag is off, nothing is started here; the toggle and enable
            // listeners start the service when the flag is turned on.
            if( AppState.getInstance(this.activity.activity).isLockscreen ) {
                Intent locservice = new Intent(this.activity, LockscreenService.class);
                this.activity.startService(locservice);
            }
        }
    }
    
    
}
