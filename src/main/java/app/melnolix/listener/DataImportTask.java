/*
 * Imports word pairs from a spreadsheet at the given uri into the activity's current book, then
 * reloads the list. run parses the first sheet with jxl and inserts, through EnglishDao, each data
 * row whose first two cells are both non-empty. Each inserted row is counted in activity.wordCount
 * and sends handler message 2. It then starts an EnglishLoadTask on a new thread to refill the
 * word list, and sends message 1 whether or not the import threw.
 */
package app.melnolix.listener;

import android.net.Uri;

import com.nornerio.melnoLix.activity.EnglishActivity;

import app.english.EnglishDao;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public final class DataImportTask implements Runnable {

    public final EnglishActivity activity;
    public final Uri uri;

    @Override
    public final void run() {
        try {
            Workbook workbook = Workbook.getWorkbook(activity.getContentResolver().openInputStream(uri));
            // The count restarts at zero, so it covers only the rows inserted by this import.
            activity.wordCount = 0;
            Sheet sheet = workbook.getNumberOfSheets() > 0 ? workbook.getSheet(0) : null;
            if (sheet != null) {
                int columnCount = sheet.getColumns();
                int lastColumn = columnCount - 1;
                // the last column's cells, up to the last row that has a cell in it
                Cell[] lastColumnCells = sheet.getColumn(lastColumn);
                int rowCount = lastColumnCells.length;
                // row 0 is the header; column 0 is english, column 1 is korean
                for (int row = 1; row < rowCount; row++) {
                    String english = "";
                    String korean = "";
                    // Only columns 0 and 1 are read and any further columns are passed over.
                    // Example: with a single column, korean stays empty and no row is inserted.
                    for (int column = 0; column < columnCount; column++) {
                        if (column <= 1) {
                            if (column == 0) {
                                english = sheet.getCell(column, row).getContents();
                            } else {
                                korean = sheet.getCell(column, row).getContents();
                            }
                        }
                    }
                    // Example: a header plus rows ("apple","사과"), ("pear",""), ("fig","무화과")
                    // inserts two words and leaves wordCount at 2.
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
            new Thread(new EnglishLoadTask(activity)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent after the try block, so it also arrives when opening or parsing the workbook
        // failed.
        activity.handler.sendEmptyMessage(1);
    }

    public DataImportTask(EnglishActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
}
