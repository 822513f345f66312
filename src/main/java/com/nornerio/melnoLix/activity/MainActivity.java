package com.nornerio.melnoLix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.service.LockscreenService;

import app.base.BaseActivity;
import app.dialog.EnglishBookDialog;
import app.melnolix.listener.FinishActivityListener;
import app.melnolix.listener.LockscreenEnableListener;
import app.melnolix.listener.OverlayPermissionCallback;
import app.melnolix.listener.OverlayPermissionDialogListener;
import app.util.AppState;
import app.util.Preferences;

/**
 * The launcher: asks for the permissions the lock screen needs and opens the other screens.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** The study screens read the chosen book ids ("-1,<id>,...") under this extra. */
    public static final String INTENT_PARM_BOOKS = "INTENT_PARM_BOOKS";

    /**
     * The most recently created MainActivity; it is set in onCreate.
     */
    public static MainActivity instance;

    public MainActivity activity = this;

    /**
     * A field initializer registers it before onCreate, as the activity result API requires.
     */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(new OverlayPermissionCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnSetting).setOnClickListener(this);
        findViewById(R.id.btnWordBook).setOnClickListener(this);
        findViewById(R.id.btnSentenceBook).setOnClickListener(this);
        findViewById(R.id.btnStudySpeak).setOnClickListener(this);
        findViewById(R.id.btnStudyQuestion).setOnClickListener(this);

        // Until drawing over apps is allowed, the permission prompt takes the place of both the
        // service start and the first-run offer.
        boolean overlayGranted = Settings.canDrawOverlays(this);
        if (!overlayGranted) {
            // Not cancelable, so the user has to choose one of the two permission paths.
            alertBuilder()
                    .setCancelable(false)
                    .setMessage("잠금화면에 영단어를 보여주려면 전화 상태 권한과 다른 앱 위에 표시 권한이 필요합니다.")
                    .setPositiveButton("권한 허용", new OverlayPermissionDialogListener(this, DialogInterface.BUTTON_POSITIVE, overlayGranted))
                    .setNegativeButton("표시 권한 설정", new OverlayPermissionDialogListener(this, DialogInterface.BUTTON_NEGATIVE, overlayGranted))
                    .show();
        } else if (AppState.getInstance(this).isLockscreen) {
            // Started only while the lock screen setting is on; this screen never stops the
            // service.
            startService(new Intent(this, LockscreenService.class));
        } else if (!Preferences.getBooleanPreference(this, "isFirstMessage")) {
            // Offered only while isFirstMessage is unset; that flag is not written here.
            alertBuilder()
                    .setMessage("잠금화면에서 영단어를 공부하시겠습니까?")
                    .setPositiveButton("사용하기", new LockscreenEnableListener(this))
                    .setNegativeButton("취소", null)
                    .show();
        }
    }

    /**
     * After the phone-state request (995) the overlay settings open while drawing over apps is
     * still refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 995) {
            new OverlayPermissionDialogListener(this, DialogInterface.BUTTON_NEGATIVE, Settings.canDrawOverlays(this)).onClick(null, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.btnWordBook || id == R.id.btnSentenceBook) {
            // EnglishBookActivity reads this when it builds its list, so it must be set before the
            // activity starts.
            AppState.bookType = id == R.id.btnWordBook ? 1 : 2;
            startActivity(new Intent(this, EnglishBookActivity.class));
        } else {
            // Any other click comes from one of the two study buttons.
            Class<?> screen = id == R.id.btnStudySpeak ? StudySpeakEnglishActivity.class : StudyQuestionActivity.class;
            EnglishBookDialog dialog = new EnglishBookDialog(this, true);
            // selectedIds is read when OK is pressed, so it holds the ids picked in this dialog.
            dialog.okListener = view -> startActivity(new Intent(this, screen).putExtra(INTENT_PARM_BOOKS, EnglishBookDialog.selectedIds));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation before the app is closed.
        alertBuilder()
                .setMessage("앱을 종료하시겠습니까?")
                .setPositiveButton("종료", new FinishActivityListener(this))
                .setNegativeButton("취소", null)
                .show();
    }

    private AlertDialog.Builder alertBuilder() {
        // Wrapping the context gives every builder the dialog theme.
        return new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme));
    }
}
