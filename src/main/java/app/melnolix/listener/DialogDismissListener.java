/*
 * Dismisses the Dialog stored as the clicked view's tag, so any view using this listener must
 * carry its dialog as the tag.
 */
package app.melnolix.listener;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    
    
    
    @Override public final void onClick(View v) {
        Dialog dialog = (Dialog) v.getTag();
        dialog.dismiss();
    }
    
    
}
