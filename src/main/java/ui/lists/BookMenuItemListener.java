/*
 * Carries out the popup menu choice for the book at owner.selectedIndex: renaming through an input
 * dialog, or deleting after confirmation. Each runs its SQL in a transaction on EnglishBookDb,
 * changes the in-memory list only after a commit, and on failure shows an error dialog. Both
 * outcomes reset selectedIndex to -1.
 */
package ui.lists;

import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.nornerio.melnoLix.R;

import app.english.EnglishBookDb;
import app.english.EnglishDao;
import app.dialog.InputDialog;
import model.BookEntry;
import app.util.DialogHelper;

public final class BookMenuItemListener implements PopupMenu.OnMenuItemClickListener {
            public final EnglishBookAdapter owner;

            public BookMenuItemListener(EnglishBookAdapter owner)
            {
                this.owner = owner;
            }

        @Override
        public final boolean onMenuItemClick(MenuItem item){
                if (item.getItemId() == R.id.menuModifyName) {
                    // The entry is captured now; the OK handler looks the id up again by index.
                    BookEntry entry = owner.books.get(owner.selectedIndex);

                    InputDialog dialog = new InputDialog(owner.context);
                    dialog.setTitle(owner.label + " 이름수정");
                    dialog.setCancelable(false);
                    dialog.setInputType(InputType.TYPE_CLASS_TEXT);
                    // The input starts filled with the current name.
                    dialog.setText2(entry.name);

                    dialog.okListener = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            String message = dialog.getInputText();
                            int idx = owner.books.get(owner.selectedIndex).id;
                            // Called only for its side effect before EnglishBookDb is used; the
                            // result is discarded.
                            EnglishDao.getInstance(owner.context);
                            // Quotes are doubled so the name stays a single SQL literal.
                            String escaped = (message != null) ? message.replace("'", "''") : null;
                            // For id 7 and the name Tom's this yields NAME = 'Tom''s' WHERE IDX =
                            // 7.
                            String sql = String.format("UPDATE TB_ENGLISH_BOOK \nSET    NAME = '%s' \nWHERE  IDX = %d \n",
                                    escaped, idx);
                            EnglishBookDb.beginTransaction();
                            boolean result = false;
                            // Commits only when the update succeeds.
                            if (EnglishBookDb.executeSql(sql)) {
                                EnglishBookDb.commitTransaction();
                                result = true;
                            } else {
                                // Roll back: the transaction ends without being marked successful.
                                EnglishBookDb.db.endTransaction();
                            }
                            // The in-memory entry changes only after the commit, so the list shows
                            // what the table holds.
                            if (result) {
                                entry.name = message;
                                owner.selectedIndex = -1;
                                owner.notifyDataSetChanged();
                            } else {
                                owner.selectedIndex = -1;
                                DialogHelper.showDialog(owner.context,
                                    "오류안내",
                                        owner.label + " 이름변경 실패",
                                        null,
                                        null);
                            }
                        }
                    };
                    // Cancelling closes the dialog and leaves the name and selection unchanged.
                    dialog.setCancelListener(owner.emptyListener);
                    dialog.show();
                } else if (item.getItemId() == R.id.menuDelete) {
                    // The delete handler and owner.emptyListener go to the dialog as its two click
                    // listeners.
                    DialogHelper.showDialog(owner.context,
                        "삭제안내",
                        "삭제시 복구가 불가능합니다.\n정말로 삭제하시겠습니까?",
                        new View.OnClickListener()
                        {
                            @Override
                            public final void onClick(View view)
                            {
                                int idx = owner.books.get(owner.selectedIndex).id;
                                EnglishDao.getInstance(owner.context);
                                EnglishBookDb.beginTransaction();
                                boolean result = false;
                                // The book row goes first, then its words by BOOK_IDX; both are in
                                // one transaction.
                                String bookSql = String.format("DELETE \nFROM   TB_ENGLISH_BOOK \nWHERE  IDX = %d \n",
                                        Integer.valueOf(idx));
                                if (EnglishBookDb.executeSql(bookSql))
                                {
                                    String wordSql = String.format("DELETE \nFROM   TB_ENGLISH \nWHERE  BOOK_IDX = %d \n",
                                            Integer.valueOf(idx));
                                    // Commits only if both deletes succeed; when the second one
                                    // fails, rolling back also undoes the book delete.
                                    if (EnglishBookDb.executeSql(wordSql))
                                    {
                                        EnglishBookDb.commitTransaction();
                                        result = true;
                                    }
                                }
                                if (!result)
                                {
                                    // Roll back: the transaction ends without being marked successful.
                                    EnglishBookDb.db.endTransaction();
                                }
                                if (result)
                                {
                                    // selectedIndex is an int, so this uses remove(int) and drops
                                    // the row at that position.
                                    owner.books.remove(owner.selectedIndex);
                                    owner.selectedIndex = -1;
                                    owner.notifyDataSetChanged();
                                }
                                else
                                {
                                    owner.selectedIndex = -1;
                                    DialogHelper.showDialog(owner.context,
                                            "오류안내",
                                            "삭제 실패",
                                            null,
                                            null);
                                }
                            }
                        },
                        owner.emptyListener);
                }
                // Returning false reports the item as not consumed here.
                return false;
            }
        }
