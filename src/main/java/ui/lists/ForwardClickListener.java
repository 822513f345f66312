/*
 * Passes each click to target.listener, reading it at click time, so a later change of that field
 * redirects clicks.
 */
package ui.lists;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener
{
    public final ClickDispatcher target;

    public ForwardClickListener(ClickDispatcher target)
    {
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        target.listener.onClick(view);
    }
}
