package app.sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    private final SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
    private View sheet;

    @Before
    public void layOutSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        sheet = new View(activity);
        parent.addView(sheet, new FrameLayout.LayoutParams(120, 100));
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        // Fields are set by hand; the widths come from the real layout pass, the sheet being 120
        // wide.
        behavior.viewRef = new WeakReference<>(sheet);
        behavior.parentWidth = parent.getWidth();
        behavior.childWidth = sheet.getWidth();
    }

    @Test
    public void rejectsDraggingAndSettling() {
        // States 1 and 2 cannot be requested; the state stays at 5.
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(behavior, 1).performOn(sheet));
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateSetter(behavior, 2).performOn(sheet));
        assertEquals(5, behavior.state);
    }

    @Test
    public void setsStateNowOrAfterPendingLayout() {
        assertTrue(new SideSheetStateSetter(behavior, 3).performOn(sheet));
        assertEquals(3, behavior.state);
        // Expanded offset is parent width minus sheet width, 120 here.
        assertEquals(behavior.parentWidth - 120, new SideSheetExpandedOffset(behavior).getExpandedOffset());
        SideSheetBehavior<View> wide = new SideSheetBehavior<>();
        wide.parentWidth = 100;
        wide.childWidth = 120;
        // Clamped to 0 when the sheet is wider than its parent: 100 - 120 would be -20.
        assertEquals(0, new SideSheetExpandedOffset(wide).getExpandedOffset());
        assertEquals(behavior.parentWidth - 120, sheet.getLeft());

        // With a layout pending, the change is posted and only applies on the next looper pass.
        sheet.requestLayout();
        new SideSheetStateSetter(behavior, 5).performOn(sheet);
        assertEquals(3, behavior.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, behavior.state);

        // A cleared reference: the applier does nothing and the setter sets the state directly.
        behavior.viewRef.clear();
        new SideSheetStateApplier(behavior, 3).run();
        assertEquals(5, behavior.state);
        new SideSheetStateSetter(behavior, 3).performOn(sheet);
        assertEquals(3, behavior.state);
    }

    @Test
    public void settleTaskSlidesSheetUntilHelperStops() {
        // Settling reports state 2 until the drag helper stops, then takes the target state.
        behavior.startSettling(sheet, 3, true);
        assertEquals(2, behavior.state);
        // Two seconds of looper time let the settle task run until the sheet reaches its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, behavior.state);
        assertEquals(behavior.parentWidth - 120, sheet.getLeft());
    }
}
