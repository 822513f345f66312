package ui.lists;

import android.view.View;

/**
 * Holds the click listener currently in force; ForwardClickListener reads it at click time.
 */
public final class ClickDispatcher
{
    /**
     * Replacing this changes the next click without registering listeners on views again.
     */
    public View.OnClickListener listener;
}
