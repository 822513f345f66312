/*
 * Flips a word row's toggle and copies the new state into the WordItem at the button's tag
 * position.
 */
package ui.lists;

import android.view.View;

import com.nornerio.melnoLix.control.CustomToggleButton;

public final class EnglishToggleListener implements View.OnClickListener
{
	public final EnglishAdapter owner;

	public EnglishToggleListener(EnglishAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		CustomToggleButton toggleButton = (CustomToggleButton) view;
		// Forwarded first so the status read next is the flipped one; no rebind is needed because
		// the button already shows it.
		toggleButton.onClick(view);
		owner.items.get((Integer) view.getTag()).selected = toggleButton.getToogleStatus();
	}
}
