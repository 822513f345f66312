/*
 * Opens a tapped book. It stores the row's BookEntry in AppState.selectedBook and starts
 * EnglishActivity without a transition animation.
 */
package ui.lists;

import android.content.Intent;
import android.view.View;

import com.nornerio.melnoLix.activity.EnglishActivity;

import app.util.AppState;
import model.BookEntry;

public final class BookOpenClickListener implements View.OnClickListener {
            public final EnglishBookAdapter owner;

            public BookOpenClickListener(EnglishBookAdapter owner)
            {
                this.owner = owner;
            }

            @Override
            public final void onClick(View view)
            {
                BookEntry book = null;

                // The tag holds the row position set by EnglishBookAdapter.onBindViewHolder.
                owner.selectedIndex = (Integer)view.getTag();
                book = owner.books.get(owner.selectedIndex);
                // The book travels through this static field; the intent carries no extras.
                AppState.selectedBook = book;
                Intent startIntent = new Intent(owner.context, EnglishActivity.class);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                owner.context.startActivity(startIntent);
            }
        }
