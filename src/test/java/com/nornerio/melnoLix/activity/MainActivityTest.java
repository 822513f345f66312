package com.nornerio.melnoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.service.LockscreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.dialog.EnglishBookDialog;
import app.english.EnglishDao;
import app.util.AppState;
import app.util.Preferences;

/**
 * Each test starts with a fresh DAO and makes AppState reread its stored values, because these
 * static fields survive from test to test in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        EnglishDao.instance = null;
        EnglishDao.dbHelper = null;
        AppState.instance.loaded = false;
    }

    /**
     * The overlay permission is set before setup() so onCreate sees it. Draining the main looper
     * afterwards lets any dialog posted during start-up be showing.
     */
    MainActivity launch(boolean overlay) {
        ShadowSettings.setCanDrawOverlays(overlay);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks a button of the most recently shown AlertDialog. Draining the looper lets work posted
     * by its listener run, and the dialog is returned so its message can still be read.
     */
    static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void startOffersLockscreenAndButtonsOpenTheirScreens() {
        MainActivity main = launch(true);
        ShadowActivity shadow = shadowOf(main);
        // With the overlay permission already granted, the first launch goes straight to the
        // lock-screen offer.
        assertEquals("잠금화면에서 영단어를 공부하시겠습니까?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppState.getInstance(main).isLockscreen);
        assertTrue(Preferences.getBooleanPreference(main, "mIsLockscreen"));
        assertTrue(Preferences.getBooleanPreference(main, "isFirstMessage"));
        // The service runs at once: the next screen-off opens the word list.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockscreenService.class.getName(), service.getComponent().getClassName());
        // getNextStartedService only records the intent, so the service is created and started
        // here by hand before the screen-off broadcast can reach it.
        Robolectric.buildService(LockscreenService.class, service).create().startCommand(0, 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lockscreen_01.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnSentenceBook).performClick();
        assertEquals(EnglishBookActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // bookType is static and tells the book screen which list to show: 2 after the sentence
        // button, 1 after the word button.
        assertEquals(2, AppState.bookType);
        main.findViewById(R.id.btnWordBook).performClick();
        assertEquals(EnglishBookActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppState.bookType);

        // Both study buttons open the same book dialog, and index i pairs each button with the
        // screen it must open.
        int[] buttons = { R.id.btnStudySpeak, R.id.btnStudyQuestion };
        Class<?>[] screens = { StudySpeakEnglishActivity.class, StudyQuestionActivity.class };
        for (int i = 0; i < 2; i++) {
            main.findViewById(buttons[i]).performClick();
            EnglishBookDialog books = (EnglishBookDialog) ShadowDialog.getLatestDialog();
            books.okButton.performClick();
            assertNull(shadow.getNextStartedActivity()); // nothing chosen: the dialog stays
            books.items.get(1).selected = true;
            books.okButton.performClick();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The extra is "-1," followed by the chosen book ids, so a chosen id of 7 gives
            // "-1,7".
            assertEquals("-1," + books.items.get(1).id, started.getStringExtra(MainActivity.INTENT_PARM_BOOKS));
        }

        // Launched again with the lock screen on: the service starts and no offer is made.
        MainActivity again = launch(true);
        assertEquals(LockscreenService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The first back press asks before leaving, and the negative button only dismisses it.
        again.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertEquals("앱을 종료하시겠습니까?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(again.isFinishing());
    }

    @Test
    public void overlayPermissionBranches() {
        MainActivity main = launch(false);
        ShadowActivity shadow = shadowOf(main);
        // Without the overlay permission, the positive answer first asks for READ_PHONE_STATE
        // under request code 995.
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(995, request.requestCode);
        assertEquals("android.permission.READ_PHONE_STATE", request.requestedPermissions[0]);
        // A grant result of 0 (PERMISSION_GRANTED) moves on to this app's overlay settings page.
        main.onRequestPermissionsResult(995, request.requestedPermissions, new int[] { 0 });
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + main.getPackageName(), settings.intent.getDataString());

        // The negative answer also leads to the overlay settings page.
        click(DialogInterface.BUTTON_NEGATIVE);
        settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());

        // Back from the settings still refused: the exit dialog, whose button closes the app.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(exit).getMessage().toString().startsWith("영단어 공부하기 기능을 사용하기 위해서는 권한이 필요합니다."));
        assertTrue(main.isFinishing());

        // Back allowed: the service starts only with the lock screen on.
        MainActivity second = launch(false);
        // The permission is granted only after start, as if the user allowed it on the settings
        // page. The RESULT_CANCELED code is then ignored, and only canDrawOverlays decides.
        ShadowSettings.setCanDrawOverlays(true);
        second.permissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // isLockscreen is still false here, so coming back with the permission starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        AppState.getInstance(second).isLockscreen = true;
        second.permissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(LockscreenService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertFalse(second.isFinishing());
    }
}
