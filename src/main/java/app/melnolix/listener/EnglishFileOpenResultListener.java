/*
 * Handles the file picker's result on the English word screen. When a file was chosen, it takes
 * its uri, looks up a path for it, shows the progress view and starts a DataImportTask for that
 * uri on a new thread. Cancelled results and results without data are ignored.
 */
package app.melnolix.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.nornerio.melnoLix.activity.EnglishActivity;

public final class EnglishFileOpenResultListener implements ActivityResultCallback<ActivityResult> {

    public final EnglishActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK){
            Intent data = result.getData();
            if (data != null) {
                Uri uri = null;
                if (data.getClipData() == null) {
                    uri = data.getData();
                } else {
                    // When several files are picked, only the first one is used.
                    uri = data.getClipData().getItemAt(0).getUri();
                }

                // file path from the provider's "_data" column, else the uri's own path
                Context context = activity.activity;
                String path = null;
                boolean resolved = false;
                // A null cursor or any failure reading the "_data" column leaves resolved false,
                // so the uri's own path is used; the cursor is closed in either case.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        path = cursor.getString(cursor.getColumnIndex("_data"));
                        resolved = true;
                    } catch (Exception e) {
                    } finally {
                        cursor.close();
                    }
                }
                if( !resolved ){
                    path = uri.getPath();
                }

                activity.showProgress(true);
                // The import reads the file and writes to the database, so it runs off the main
                // thread.
                Thread thread = new Thread( new DataImportTask(activity, uri) );
                thread.start();
            }
        }
    }

    public EnglishFileOpenResultListener(EnglishActivity activity) {
        this.activity = activity;
    }
}
