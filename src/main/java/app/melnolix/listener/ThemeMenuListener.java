/*
 * Applies a lockscreen theme picked from a popup menu. It stores the theme number, resets the
 * transparency and the five lockscreen colors to defaults, saves each to preferences and repaints
 * the color swatches on the settings screen. Theme numbers 0, 1 and 2 keep the color settings
 * layout visible, while 11 and 12 hide it.
 */
package app.melnolix.listener;

import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.SettingActivity;

import app.util.AppState;
import app.util.Preferences;

public final class ThemeMenuListener implements PopupMenu.OnMenuItemClickListener {
    
    
    public final SettingActivity activity;
    
    
    
    public ThemeMenuListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    
    
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Each menu id maps to a fixed theme number; for example, menuTheme11 sets theme 11 and
        // hides themeColorLayout.
        if( item.getItemId() == R.id.menuTheme00 ) {
            AppState.state.theme = 0;
            this.activity.themeColorLayout.setVisibility(View.VISIBLE);
        }
        else if( item.getItemId() == R.id.menuTheme01 ) {
            AppState.state.theme = 1;
            this.activity.themeColorLayout.setVisibility(View.VISIBLE);
        }
        else if( item.getItemId() == R.id.menuTheme02 ) {
            AppState.state.theme = 2;
            this.activity.themeColorLayout.setVisibility(View.VISIBLE);
        }
        else if( item.getItemId() == R.id.menuTheme11 ) {
            AppState.state.theme = 11;
            this.activity.themeColorLayout.setVisibility(View.GONE);
        }
        else if( item.getItemId() == R.id.menuTheme12 ) {
            AppState.state.theme = 12;
            this.activity.themeColorLayout.setVisibility(View.GONE);
        }
        else {
            // An unrecognised item returns here, before anything is saved or reset, leaving the
            // theme and colors untouched.
            return false;
        }
        
        // 테마 저장
        Preferences.putIntPreference(AppState.state.theme, this.activity.self, "mLockscreenTheme");

        
        // 기본값으로 바꾸기
        AppState.state.transRate               = 100;
        // Colors are six-digit hex strings stored without a leading "#". The repaint below adds
        // the "#" before Color.parseColor, so a value that already carried one would not parse.
        AppState.state.colorBkgnd              = "344952";
        AppState.state.colorBkgndText          = "FFFFFF";
        AppState.state.colorTextBkgnd          = "FFFFFF";
        AppState.state.colorTextBkgndText      = "000000"; 
        AppState.state.colorTextBkgndDivider   = "F0F0F0";

        // putIntPreference takes the value first and the context and key after, while
        // putStringPreference takes the context, the key and then the value.
        Preferences.putIntPreference(AppState.state.transRate, this.activity.self, "mLockscreenTransRate");
        Preferences.putStringPreference(this.activity.self, "mLockscreenColorBkgnd", AppState.state.colorBkgnd);
        Preferences.putStringPreference(this.activity.self, "mLockscreenColorBkgndText", AppState.state.colorBkgndText);
        Preferences.putStringPreference(this.activity.self, "mLockscreenColorTextBkgnd", AppState.state.colorTextBkgnd);
        Preferences.putStringPreference(this.activity.self, "mLockscreenColorTextBkgndText", AppState.state.colorTextBkgndText);
        Preferences.putStringPreference(this.activity.self, "mLockscreenColorTextBkgndDivider", AppState.state.colorTextBkgndDivider);
        
        
        // Swatches are repainted from AppState after saving, so the screen shows the same defaults
        // that were just stored.
        this.activity.bkgndColorImage.setBackgroundColor(Color.parseColor("#" + AppState.state.colorBkgnd));
        this.activity.bkgndTextColorImage.setBackgroundColor(Color.parseColor("#" + AppState.state.colorBkgndText));
        this.activity.textBkgndColorImage.setBackgroundColor(Color.parseColor("#" + AppState.state.colorTextBkgnd));
        this.activity.textBkgndTextColorImage.setBackgroundColor(Color.parseColor("#" + AppState.state.colorTextBkgndText));
        this.activity.textBkgndDividerImage.setBackgroundColor(Color.parseColor("#" + AppState.state.colorTextBkgndDivider));
        
        // Returns false even after handling the item, the same value as for an unrecognised item.
        return false;
    }
    
    
}
