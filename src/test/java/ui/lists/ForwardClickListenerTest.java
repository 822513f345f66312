package ui.lists;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForwardClickListenerTest {
    @Test
    public void clickReachesTheListenerInForceAtClickTime() {
        StringBuilder clicks = new StringBuilder();
        ClickDispatcher dispatcher = new ClickDispatcher();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ForwardClickListener(dispatcher));
        // The listener is swapped after the view got its click listener, so each click must read
        // dispatcher.listener afresh rather than keep the first one.
        dispatcher.listener = v -> clicks.append("first ");
        view.performClick();
        dispatcher.listener = v -> clicks.append("second");
        view.performClick();
        assertEquals("first second", clicks.toString());
    }
}
