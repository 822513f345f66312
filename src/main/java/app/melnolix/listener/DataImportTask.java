package app.melnolix.listener;

import android.net.Uri;

import com.nornerio.melnoLix.activity.EnglishActivity;

import e6.e1_2;
import e6.m1_2;
import app.english.EnglishDao;

/**
 * Reads the first sheet of the picked workbook and inserts one word per row, then reloads the
 * list.
 */
public final class DataImportTask implements Runnable {

    public final EnglishActivity activity;
    public final Uri uri;

    @Override
    public final void run() {
        try {
            m1_2 workbook = androidx.activity.result.c_2.b(activity.getContentResolver().openInputStream(uri));
            // The count restarts at zero and goes up once per inserted row, each step followed by
            // message 2.
            activity.wordCount = 0;
            e1_2 sheet = workbook.l();
            if (sheet != null) {
                if (sheet.i == null) {
                    sheet.b();
                }
                int columnCount = sheet.h;
                int lastColumn = columnCount - 1;
                if (sheet.i == null) {
                    sheet.b();
                }
                // last row that has a cell in the last column
                int lastRow = sheet.g - 1;
                boolean found = false;
                while (lastRow >= 0 && !found) {
                    if (sheet.i[lastRow][lastColumn] != null) {
                        found = true;
                        continue;
                    }
                    lastRow--;
                }
                int rowCount = lastRow + 1;
                x5.a_2[] lastColumnCells = new x5.a_2[rowCount];
                for (int row = 0; row <= lastRow; row++) {
                    lastColumnCells[row] = sheet.a(lastColumn, row);
                }
                // row 0 is the header; column 0 is english, column 1 is korean
                for (int row = 1; row < rowCount; row++) {
                    String english = "";
                    String korean = "";
                    for (int column = 0; column < columnCount; column++) {
                        if (column <= 1) {
                            if (column == 0) {
                                english = sheet.a(column, row).c();
                            } else {
                                korean = sheet.a(column, row).c();
                            }
                        }
                    }
                    // Rows with an empty English or Korean cell are skipped and not counted.
                    if (english.length() > 0 && korean.length() > 0) {
                        EnglishDao.getInstance(activity.activity).insertWord(activity.bookId, english, korean);
                        activity.wordCount++;
                        activity.handler.sendEmptyMessage(2);
                    }
                }
            }
            // The text view is changed on the main thread, like the progress view.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.loadingText.setText("데이터 로드중 ...");
                }
            });
            activity.showProgress(true);
            // The reload runs even if the sheet is empty, but not if an exception was thrown.
            new Thread(new EnglishLoadTask(activity)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Message 1 is sent whether the import worked or failed.
        activity.handler.sendEmptyMessage(1);
    }

    public DataImportTask(EnglishActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
}
