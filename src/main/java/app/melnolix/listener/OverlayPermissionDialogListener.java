/*
 * Acts on a dialog button chosen at construction rather than on the button index the dialog passes
 * in. The positive variant asks for phone-state permission. Any other variant, when overlay
 * permission was not granted, opens the system overlay-permission screen for this package.
 */
package app.melnolix.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nornerio.melnoLix.activity.MainActivity;

public final class OverlayPermissionDialogListener implements DialogInterface.OnClickListener {
    
    
    public final MainActivity  activity;
    public final int           whichButton;
    public final boolean       overlayGranted;
    
    
    
    public OverlayPermissionDialogListener(MainActivity activity, int whichButton, boolean overlayGranted) {
        this.activity       = activity;
        this.whichButton    = whichButton;
        this.overlayGranted = overlayGranted;
    }
    
    
    
    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        if( whichButton == DialogInterface.BUTTON_POSITIVE ) {
            // Request code 995 identifies this request when the activity receives the permission
            // result.
            activity.requestPermissions( new String[] { "android.permission.READ_PHONE_STATE" }, 995 );
        }
        else {
            // With overlayGranted true, a non-positive button does nothing.
            if( !overlayGranted ) {
                // 허용하기 실패
                // MANAGE_OVERLAY_PERMISSION 액션 실행
                Intent askpermission = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                activity.permissionLauncher.launch(askpermission);
            }
        }
    }

    
}
