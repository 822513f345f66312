/*
 * Adapter for the book list, holding the state its listeners share: books, selectedIndex, context,
 * label and emptyListener. Tapping a row goes to BookOpenClickListener and the menu button to
 * BookMenuClickListener, which then passes menu choices to BookMenuItemListener. One instance of
 * each listener serves all rows; rows are told apart by view tags.
 */
package ui.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.melnoLix.R;
import com.nornerio.melnoLix.activity.EnglishBookActivity;

import java.util.ArrayList;

import app.util.AppState;
import model.BookEntry;
import app.util.Logger;

public final class EnglishBookAdapter extends RecyclerView.Adapter
{
	public static Logger LOG = Logger.forTag(EnglishBookAdapter.class.getSimpleName());

	/**
	 * Set from the tapped view's tag, then reset to -1 after a rename or delete finishes.
	 */
	public int selectedIndex = 0;
	public ArrayList<BookEntry> books = null;
	/**
	 * Holds the EnglishBookActivity from the constructor; BookMenuClickListener casts it back.
	 */
	public Context context = null;
	public BookMenuClickListener bookMenuListener = null;
	public BookOpenClickListener bookOpenListener = null;
	public EmptyClickListener emptyListener = null;
	public String label = "";

	public EnglishBookAdapter(EnglishBookActivity context, ArrayList<BookEntry> data)
	{
		this.context = context;
		this.books = data;
		// bookType 1 picks the first label; any other value picks the second.
		label = (AppState.bookType == 1) ? "단어장" : "문장집";
		this.bookMenuListener = new BookMenuClickListener(this);
		this.bookOpenListener = new BookOpenClickListener(this);
		this.emptyListener = new EmptyClickListener();
	}

	@Override
	public final int getItemCount()
	{
		return (this.books != null) ? this.books.size() : 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		EnglishBookHolder bookHolder = (EnglishBookHolder) holder;

		if (this.books.size() > 0) {
			BookEntry entry = this.books.get(position);
			bookHolder.nameText.setText(entry.name);
			// The row and its menu button carry the position, for the shared listeners to read.
			bookHolder.rowLayout.setTag(position);
			bookHolder.rowLayout.setOnClickListener(this.bookOpenListener);
			bookHolder.menuButton.setTag(position);
			bookHolder.menuButton.setOnClickListener(this.bookMenuListener);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View listContainer = mInflater.inflate(R.layout.activity_english_book_row, parent, false);

		return new EnglishBookHolder(listContainer);
	}

	public final class EnglishBookHolder extends RecyclerView.ViewHolder
	{
		public LinearLayout rowLayout = null;
		public TextView nameText;
		public TextView menuButton;

		public EnglishBookHolder(View itemView)
		{
			super(itemView);

			this.rowLayout = itemView.findViewById(R.id.layoutEnglishBookRow);
			nameText = itemView.findViewById(R.id.tvBookName);
			menuButton = itemView.findViewById(R.id.btnMenu);
		}
	}
}
