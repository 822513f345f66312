/*
 * Handles the popup menu for one word row of the English word list, either editing the word in a
 * dialog or deleting it. Both actions find the row by the position given at construction, read its
 * id from the adapter list and fetch the WordItem through wordMap. Edits write the database first
 * and only then the in-memory word, adapter row and list display. Deletes remove the word from the
 * database, the word list, the adapter list when it is separate, and wordMap, then refresh the
 * adapter and message the activity's handler.
 */
package app.melnolix.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.EnglishActivity;

import app.english.EnglishBookDb;
import app.english.EnglishDao;
import model.WordItem;
import app.util.DialogHelper;

public final class WordMenuListener implements PopupMenu.OnMenuItemClickListener {

    
    public final EnglishActivity activity;
    /**
     * Index into activity.adapter.items fixed when the menu opens. It must still point at the same
     * row when an item is picked, since both actions read adapter.items.get(position).
     */
    public final int             position;
    
    
    
    public WordMenuListener(EnglishActivity activity, int position) {
        this.activity  = activity;
        this.position  = position;
    }
    
    
    
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if( item.getItemId() == R.id.menuModifyName ) {
            // Looks the word up by its id through wordMap, so the adapter row and the master word
            // entry resolve to the same WordItem.
            int wordIdx = activity.adapter.items.get(position).id;
            // For example, position 3 holding a row with id 17 fetches wordMap.get(17); an id
            // missing from wordMap yields null here.
            WordItem word = activity.wordMap.get(wordIdx);
            
            // 수정을 위한 기존 데이터
            final EnglishActivity activity = this.activity.activity;
            final String  englishText = word.english;
            final String  koreanText  = word.korean;

            
            // 수정 버튼 리스너
            final View.OnClickListener doModify = new View.OnClickListener() {
                @Override public final void onClick(View v) {
                    // The dialog comes from the OK button's tag, which is set after the dialog is
                    // built further down.
                    Dialog dialog          = (Dialog) v.getTag();
                    String newEnglishText  = ((EditText) dialog.findViewById(R.id.etModifyEng)).getText().toString();
                    String newKoreanText   = ((EditText) dialog.findViewById(R.id.etModifyKor)).getText().toString();
                    

                    // Both fields must be non-empty; otherwise a toast asks for input and the
                    // dialog stays open for another try.
                    if( newEnglishText.length() > 0 && newKoreanText.length() > 0 ) {    
                        EnglishDao.getInstance(WordMenuListener.this.activity.activity);
                        // Single quotes in the new texts are doubled so they stay inside the SQL
                        // string literals. The update is limited to rows matching both the current
                        // book id and the word's id.
                        String sql = String.format("UPDATE TB_ENGLISH \nSET    ENG = '%s', \n       KOR = '%s' \nWHERE  BOOK_IDX = %d \nAND    IDX = %d \n",
                                newEnglishText.replaceAll("'", "''"), newKoreanText.replaceAll("'", "''"),
                                Integer.valueOf(WordMenuListener.this.activity.bookId), Integer.valueOf(word.id));
                        // Commit happens only when executeSql reports success; a failure rolls
                        // back and keeps the dialog and the old word.
                        EnglishBookDb.beginTransaction();
                        if( EnglishBookDb.executeSql(sql) ) {
                            EnglishBookDb.commitTransaction();
                        } else {
                            EnglishBookDb.db.endTransaction();
                            DialogHelper.showShortToast(WordMenuListener.this.activity.activity, "수정 실패");
                            return;
                        }
                        
                        
                        // 수정 완료
                        word.english = newEnglishText;
                        word.korean  = newKoreanText;

                        
                        // 어댑터 목록이 별도 목록이면 함께 수정
                        if( WordMenuListener.this.activity.words != WordMenuListener.this.activity.adapter.items ) {
                            // 데이터 수정
                            WordMenuListener.this.activity.adapter.items.get(position).english = newEnglishText;
                            // When the adapter shows its own list, its row at position is written
                            // as well, since that row may be a different object from word.
                            WordMenuListener.this.activity.adapter.items.get(position).korean  = newKoreanText;
                        }
                        
                        WordMenuListener.this.activity.adapter.notifyDataSetChanged();
                        
                        
                        dialog.dismiss();
                    } else {
                        DialogHelper.showShortToast(WordMenuListener.this.activity.activity, "영어 또는 한글설명을 등록해주세요");
                    }
                }
            };

            
            // 취소 버튼 리스너
            View.OnClickListener doFinish = new DialogDismissListener();
            
            
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_custom_modify_english);
            // With cancel disabled, the dialog closes only through a successful save or the cancel
            // button.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Width and height are set to WRAP_CONTENT so the window sizes to the layout instead
            // of the default dialog width.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width  = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            dialog.show();
            
            TextView titleView    = (TextView) dialog.findViewById(R.id.tvTitle);
            EditText englishEdit  = (EditText) dialog.findViewById(R.id.etModifyEng);
            EditText koreanEdit   = (EditText) dialog.findViewById(R.id.etModifyKor);
            Button   okButton     = (Button) dialog.findViewById(R.id.btnOk);
            Button   cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
            
            titleView.setText("영단어 수정");
            englishEdit.setText(englishText);
            koreanEdit.setText(koreanText);
            
            EnglishInputFilter inputFilter = new EnglishInputFilter();
            englishEdit.setFilters(new InputFilter[] { inputFilter });
            // This call replaces the filter array from the line above, so the English field ends
            // up with EnglishInputFilter plus a 30-character limit; the Korean field gets no
            // filter.
            englishEdit.setFilters(new InputFilter[] { inputFilter, new InputFilter.LengthFilter(30) });
            
            okButton.setOnClickListener(doModify);
            // Both buttons carry the dialog as their tag, which doModify and DialogDismissListener
            // read back to act on it.
            okButton.setTag(dialog);
            cancelButton.setOnClickListener(doFinish);
            cancelButton.setTag(dialog);
        } else if ( item.getItemId() == R.id.menuDelete ) {
            int wordIdx = activity.adapter.items.get(position).id;
            WordItem word = activity.wordMap.get(wordIdx);

            
            // The database row is deleted first, keyed by the current book id and the word id.
            EnglishDao.getInstance(activity.activity).deleteWord(activity.bookId, word.id);
            
            
            // This removes by object, so it finds the entry wherever it sits in words. When
            // adapter.items is the same list, this single removal also drops the row from the
            // adapter.
            activity.words.remove(word);

            
            // 어댑터 목록이 별도 목록이면 함께 삭제
            if( activity.words != activity.adapter.items ) {
                // 데이터 삭제
                activity.adapter.items.remove(position);
            }
            // wordMap is keyed by word id and is cleared last, after both lists.
            activity.wordMap.remove(wordIdx);

            
            activity.adapter.notifyDataSetChanged();
            activity.handler.sendEmptyMessage(0);
        }
        
        // Returns false for both handled actions as well as for any other menu item.
        return false;
    }
    
    
}
