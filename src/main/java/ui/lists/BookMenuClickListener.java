/*
 * Opens the row menu for a book. It records which row was tapped in the adapter, inflates the row
 * menu into a PopupMenu and hands its choices to a BookMenuItemListener.
 */
package ui.lists;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.EnglishBookActivity;

        public final class BookMenuClickListener implements View.OnClickListener {

            public final EnglishBookAdapter owner;

            public BookMenuClickListener(EnglishBookAdapter owner)
            {
                this.owner = owner;
            }

            @Override
            public final void onClick(View v)
            {
                // The tag is the row position set in EnglishBookAdapter.onBindViewHolder;
                // BookMenuItemListener reads selectedIndex to find the book.
                owner.selectedIndex = (Integer)v.getTag();
                PopupMenu popup = new PopupMenu(owner.context.getApplicationContext(), v);

                // Needs owner.context to be an EnglishBookActivity, which the adapter
                // constructor's parameter type ensures.
                MenuInflater inflater = ((EnglishBookActivity)owner.context).getMenuInflater();
                inflater.inflate(R.menu.menu_english_book_row, popup.getMenu());

                popup.setOnMenuItemClickListener(new BookMenuItemListener(owner));
                popup.show();
            }
        }
