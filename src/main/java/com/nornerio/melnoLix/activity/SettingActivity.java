package com.nornerio.melnoLix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.control.CustomToggleButton;
import com.nornerio.melnoLix.picker.ColorPickerActivity;

import app.base.BaseActivity;
import app.dialog.EnglishBookDialog;
import app.melnolix.listener.FirstSettingDialogListener;
import app.melnolix.listener.FrontLockscreenToggleListener;
import app.melnolix.listener.LockscreenToggleListener;
import app.melnolix.listener.LockscreenColorResultListener;
import app.melnolix.listener.LockscreenTransRateListener;
import app.melnolix.listener.SettingPollTask;
import app.melnolix.listener.SettingsAdCloseCallback;
import app.melnolix.listener.SettingsAdLoadCallback;
import app.melnolix.listener.ThemeMenuListener;
import app.util.AppState;
import app.util.Preferences;

/**
 * Lock screen settings: on/off, over the lock screen, theme and colours, transparency, show cycle,
 * the books it uses and a preview.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /** Names of the show modes 0..4 that the lock screen service applies. */
    public static final String[] showModeNames = {
            "항상", "근무 시간(9~18시)", "한 시간에 한 번", "근무 시간에 한 시간에 한 번", "두 시간마다"};

    public SettingActivity self = this;

    public LinearLayout lockscreenLayout = null;
    public LinearLayout lockscreenCycleLayout = null;
    public LinearLayout frontLockscreenLayout = null;
    public LinearLayout themeColorLayout = null;

    public View bkgndColorImage = null;
    public View bkgndTextColorImage = null;
    public View textBkgndColorImage = null;
    public View textBkgndTextColorImage = null;
    public View textBkgndDividerImage = null;

    public CustomToggleButton lockscreenToggle = null;
    public CustomToggleButton frontLockscreenToggle = null;
    public TextView cycleText = null;
    public View adProgress = null;

    public ActivityResultLauncher colorLauncher = null;

    /** Set from the ad callbacks and read by the poll task's thread. */
    public volatile boolean isLoading = false;
    /**
     * Null until an ad has loaded. messageHandler shows it only when it is non-null.
     */
    public InterstitialAd adLoader = null;

    /** Messages of SettingPollTask: 2 waiting for the ad, 0 the ad loaded, 1 the wait timed out. */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 2 only shows the spinner. Every other message hides the spinner first.
            if (msg.what == 2) {
                adProgress.setVisibility(View.VISIBLE);
                return;
            }
            adProgress.setVisibility(View.GONE);
            // The ad is shown only on success (0) with a loaded ad; a timeout (1) just hides the
            // spinner.
            if (msg.what == 0 && adLoader != null) {
                adLoader.show(self);
            }
        }
    };

    /** The settings handlers' callback type. */
    public interface ActionHandler {
        interface Listener {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Loads the saved settings if nothing has loaded them yet. The controls below start from
        // these values.
        AppState state = AppState.getInstance(self);

        lockscreenLayout = findViewById(R.id.lockscreenLayout);
        lockscreenCycleLayout = findViewById(R.id.lockscreenCycleLayout);
        frontLockscreenLayout = findViewById(R.id.frontLockscreenLayout);
        themeColorLayout = findViewById(R.id.themeColorLayout);
        bkgndColorImage = findViewById(R.id.ivBkgndColor);
        bkgndTextColorImage = findViewById(R.id.ivBkgndTextColor);
        textBkgndColorImage = findViewById(R.id.ivTextBkgndColor);
        textBkgndTextColorImage = findViewById(R.id.ivTextBkgndTextColor);
        textBkgndDividerImage = findViewById(R.id.ivTextBkgndDivider);
        cycleText = findViewById(R.id.tvLockscreenCycle);
        adProgress = findViewById(R.id.adProgress);

        lockscreenToggle = initToggle(R.id.btnLockscreen, state.isLockscreen);
        lockscreenToggle.setOnClickListener(new LockscreenToggleListener(self));
        frontLockscreenToggle = initToggle(R.id.btnFrontLockscreen, state.isFrontLockscreen);
        frontLockscreenToggle.setOnClickListener(new FrontLockscreenToggleListener(self));

        // The lock screen rows show only while the lock screen is on.
        int rowsVisibility = state.isLockscreen ? View.VISIBLE : View.GONE;
        lockscreenLayout.setVisibility(rowsVisibility);
        lockscreenCycleLayout.setVisibility(rowsVisibility);
        frontLockscreenLayout.setVisibility(rowsVisibility);
        // Custom colours apply only to the word-list themes 0..2. The quiz themes 11 and 12 hide
        // these rows.
        themeColorLayout.setVisibility(state.theme <= 2 ? View.VISIBLE : View.GONE);

        // Each stored colour must be exactly six hex digits. The '#' is added here, and
        // Color.parseColor throws on any other form.
        bkgndColorImage.setBackgroundColor(Color.parseColor("#" + state.colorBkgnd));
        bkgndTextColorImage.setBackgroundColor(Color.parseColor("#" + state.colorBkgndText));
        textBkgndColorImage.setBackgroundColor(Color.parseColor("#" + state.colorTextBkgnd));
        textBkgndTextColorImage.setBackgroundColor(Color.parseColor("#" + state.colorTextBkgndText));
        textBkgndDividerImage.setBackgroundColor(Color.parseColor("#" + state.colorTextBkgndDivider));
        // showMode indexes showModeNames, so it must stay within 0..4.
        cycleText.setText(showModeNames[state.showMode]);

        SeekBar transRateBar = findViewById(R.id.sbTransRate);
        // transRate is a percentage from 0 to 100, the same steps as AppState.colorPrefixes.
        transRateBar.setProgress(state.transRate);
        transRateBar.setOnSeekBarChangeListener(new LockscreenTransRateListener(self));

        // Registered during onCreate, before the activity starts, as the activity result API
        // requires.
        colorLauncher = registerForActivityResult(new LockscreenColorResultListener(self));
        bkgndColorImage.setOnClickListener(self);
        bkgndTextColorImage.setOnClickListener(self);
        textBkgndColorImage.setOnClickListener(self);
        textBkgndTextColorImage.setOnClickListener(self);
        textBkgndDividerImage.setOnClickListener(self);
        // This activity handles all these clicks itself; onClick tells the views apart by tag, id
        // or identity.
        lockscreenCycleLayout.setOnClickListener(self);
        findViewById(R.id.btnTheme).setOnClickListener(self);
        findViewById(R.id.btnSelectBooks).setOnClickListener(self);
        findViewById(R.id.btnPreview).setOnClickListener(self);

        // Shown while isFirstSetting is unset. It is not cancelable, so its button is the only way
        // out.
        if (!Preferences.getBooleanPreference(self, "isFirstSetting")) {
            new AlertDialog.Builder(self, R.style.AlertDialogTheme)
                    .setTitle("잠금화면 설정")
                    .setMessage("잠금화면을 켜면 화면을 켤 때마다 영단어 공부 화면이 나타납니다.")
                    .setCancelable(false)
                    .setPositiveButton("확인", new FirstSettingDialogListener(self))
                    .show();
        }

        // The ad stand-in answers at once; the poll task reports it to messageHandler.
        InterstitialAd.load(new SettingsAdLoadCallback(self, new SettingsAdCloseCallback(self)));
        // Runs off the main thread. Its results come back only through messageHandler.
        new Thread(new SettingPollTask(self)).start();
    }

    /**
     * Gives one toggle the shared ON/OFF texts and backgrounds, then its starting status.
     */
    public CustomToggleButton initToggle(int id, boolean status) {
        CustomToggleButton button = findViewById(id);
        button.onText = "ON";
        button.offText = "OFF";
        button.onBackground = R.drawable.btn_english_select_on;
        button.offBackground = R.drawable.btn_english_select_off;
        button.setToggleStatus(status);
        return button;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The tag is checked before the id, so any tagged view opens the colour picker whatever
        // its id.
        if (view.getTag() != null) {
            // The swatch's tag "1".."5" goes as the user parameter, which tells
            // LockscreenColorResultListener which colour to set.
            Intent intent = new Intent(self, ColorPickerActivity.class);
            // The tag must be a String; any other type fails this cast.
            intent.putExtra("INTENT_KEY_USER_PARAM", (String) view.getTag());
            colorLauncher.launch(intent);
        } else if (id == R.id.btnTheme) {
            PopupMenu popup = new PopupMenu(self, view);
            popup.getMenuInflater().inflate(R.menu.menu_theme, popup.getMenu());
            popup.setOnMenuItemClickListener(new ThemeMenuListener(self));
            popup.show();
        } else if (id == R.id.btnSelectBooks) {
            final EnglishBookDialog dialog = new EnglishBookDialog(self, true);
            dialog.okListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared state and the stored value change together, so the running lock
                    // screen and a later load agree.
                    AppState.state.selectedWords = EnglishBookDialog.selectedIds;
                    Preferences.putStringPreference(self, "mSelectedWords", EnglishBookDialog.selectedIds);
                }
            };
            dialog.show();
        } else if (id == R.id.btnPreview) {
            Intent intent = new Intent(self, Lockscreen_01.class);
            intent.putExtra(Lockscreen_01.intentExtraFromSetting, "1");
            startActivity(intent);
        } else if (view == lockscreenCycleLayout) {
            new AlertDialog.Builder(self, R.style.AlertDialogTheme)
                    .setTitle("표시 주기")
                    .setSingleChoiceItems(showModeNames, AppState.state.showMode, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The in-memory mode, the stored value and the label all change
                            // together; which is 0..4 from showModeNames.
                            AppState.state.showMode = which;
                            // Note the argument order: the value comes first.
                            Preferences.putIntPreference(which, self, "mShowMode");
                            cycleText.setText(showModeNames[which]);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
