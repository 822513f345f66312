/*
 * Shows a one-column list of word books loaded through EnglishDao. On OK, it turns the selected
 * books into a comma-joined id string and a shared level. Both results land in the static fields
 * selectedIds and selectedLevel, so they outlive the dialog, and constructing the next dialog
 * resets selectedIds. In multi-select mode, books whose ids appear in AppState's selectedWords
 * start out selected. The OK and cancel listeners run before the optional dismiss.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;

import java.util.ArrayList;

import ui.lists.BookSelectAdapter;
import app.english.EnglishDao;
import model.BookEntry;
import app.base.BaseActivity;
import app.util.AppState;
import app.util.DialogHelper;
import app.util.Logger;

public final class EnglishBookDialog extends Dialog implements View.OnClickListener {
    public static Logger logger = Logger.forTag(EnglishBookDialog.class.getSimpleName());

    public Button okButton = null;
    public Button cancelButton = null;
    public View.OnClickListener okListener = null;
    public View.OnClickListener cancelListener = null;
    public boolean dismissOnOk = true;
    public boolean dismissOnCancel = true;
    public BookSelectAdapter adapter = null;
    public RecyclerView recyclerView = null;
    /** Stays empty when loading the books fails, so OK asks for a selection. */
    public ArrayList<BookEntry> items = new ArrayList<BookEntry>();
    public Context context;
    public boolean multiSelect;
    /**
     * Static, so every instance shares it: it is null from construction until OK succeeds, and
     * then holds "-1" followed by the chosen ids.
     */
    public static String selectedIds = "";
    public static int selectedLevel = -1;

    public EnglishBookDialog(BaseActivity context, boolean multiSelect) {
        super(context, R.style.Theme_CustomDialogEnglish);
        this.context = context;
        this.multiSelect = multiSelect;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_english_book);

        okButton = findViewById(R.id.btnOk);
        cancelButton = findViewById(R.id.btnCancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Clearing it here means a dialog that is cancelled, or closed without a valid OK, leaves
        // selectedIds null rather than a previous result.
        selectedIds = null;
        recyclerView = findViewById(R.id.gridView);

        // GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);

        // recyclerView 아이템 목록 가져오기
        try {
            items = EnglishDao.getInstance(context).listBooks(0, 0);
            if (multiSelect) {
                // 저장된 단어장 ID 목록에 있는 단어장을 선택 상태로 표시
                String[] bookIds = AppState.getInstance(context).selectedWords.split(",");
                for (int i = 0; i < items.size(); i++) {
                    BookEntry book = items.get(i);
                    for (int j = 0; j < bookIds.length; j++) {
                        if (bookIds[j].equals("" + book.id)) {
                            book.selected = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips creating and attaching the adapter, so the grid shows no rows.
            return;
        }

        // 어답터 생성해서 붙이기
        adapter = new BookSelectAdapter(items);

        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onClick(View v) {
        if (v == okButton) {
            selectedLevel = -1;
            // "-1" is a sentinel prefix: selecting ids 4 and 7 gives "-1,4,7", while with nothing
            // selected the string stays "-1".
            selectedIds = "-1";
            // 선택된 단어장의 level이 모두 같으면 그 값, 서로 다르면 0
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    selectedIds += "," + items.get(i).id;
                    if (selectedLevel == -1) {
                        selectedLevel = items.get(i).level;

                    } else if (selectedLevel == 0 || selectedLevel == items.get(i).level) {

                    } else {
                        // Reached only when a selected level differs from the stored one and the
                        // stored one is not yet 0; once 0 it stays 0, so levels 2, 2, 3 give 2, 2,
                        // then 0.
                        selectedLevel = 0;
                    }
                }
            }
            // With no selection the dialog stays open, shows a toast and does not call okListener.
            if ("-1".equals(selectedIds)) {
                DialogHelper.showShortToast(context, "단어장을 선택해주세요");
                return;
            }
            if (okListener != null) {
                okListener.onClick(v);
            }
            if (dismissOnOk) {
                dismiss();
            }
        }

        if (v == cancelButton) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            if (dismissOnCancel) {
                dismiss();
            }
        }
    }
}
