/*
 * Flips a book row's toggle, stores the new state in its BookEntry, then rebinds so the row
 * background switches between green and gray.
 */
package ui.lists;

import android.view.View;

import com.nornerio.melnoLix.control.CustomToggleButton;

public final class SelectToggleListener implements View.OnClickListener
{
	public final BookSelectAdapter owner;

	public SelectToggleListener(BookSelectAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		CustomToggleButton toggleButton = (CustomToggleButton) view;
		// Forwarded first so getToogleStatus returns the flipped state.
		toggleButton.onClick(view);
		owner.items.get((Integer) view.getTag()).selected = toggleButton.getToogleStatus();
		owner.notifyDataSetChanged();
	}
}
