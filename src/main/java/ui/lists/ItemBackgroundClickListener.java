/*
 * Flips the selected flag of the book at the row's tag position, then rebinds so the background
 * and toggle follow.
 */
package ui.lists;

import android.view.View;

import model.BookEntry;

public final class ItemBackgroundClickListener implements View.OnClickListener
{
	public final BookSelectAdapter owner;

	public ItemBackgroundClickListener(BookSelectAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		int position = (Integer) view.getTag();
		BookEntry englishBook = owner.items.get(position);
		englishBook.selected = !(englishBook.selected);
		owner.notifyDataSetChanged();
	}
}
