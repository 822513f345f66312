/*
 * Click listener that does nothing, for dialogs that need a listener but no action.
 */
package ui.lists;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
	}
}
