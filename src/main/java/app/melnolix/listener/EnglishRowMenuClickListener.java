/*
 * Opens a popup menu from menu_english_row, anchored at the clicked row button. The row position
 * is read from the view's tag, which must hold an Integer, and is handed to a WordMenuListener so
 * the chosen action applies to that row.
 */
package app.melnolix.listener;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.EnglishActivity;

public final class EnglishRowMenuClickListener implements View.OnClickListener {

    public final EnglishActivity activity;

    @Override
    public final void onClick(View v) {
        int position = (Integer)v.getTag();
        PopupMenu popup = new PopupMenu(activity.activity.getApplicationContext(), v);

        MenuInflater inflater = activity.getMenuInflater();

        inflater.inflate(R.menu.menu_english_row, popup.getMenu());

        popup.setOnMenuItemClickListener( new WordMenuListener(activity, position) );

        popup.show();
    }

    public EnglishRowMenuClickListener(EnglishActivity activity) {
        this.activity = activity;
    }
}
