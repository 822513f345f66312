package app.motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornerio.melnoLix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressConstraintHelperTest {
    @Test
    public void resolvesReferencedViewsAndReadsFlags() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout layout = new ConstraintLayout(context);
        View first = new View(context);
        first.setId(11);
        View second = new View(context);
        second.setId(12);
        ProgressConstraintHelper helper = new ProgressConstraintHelper(context);
        layout.addView(first);
        layout.addView(second);
        // The views share the helper's layout, so their ids resolve.
        layout.addView(helper);
        // Ids are set by hand; their order, not the order views were added, decides
        // referencedViews.
        helper.mIds = new int[] {12, 11};
        helper.mCount = 2;

        // setProgress resolves the ids to views.
        helper.setProgress(0.5f);
        assertArrayEquals(new View[] {second, first}, helper.referencedViews);

        // Only pinToParent is given, so animateOnLoad keeps false.
        helper.init(Robolectric.buildAttributeSet().addAttribute(R.attr.pinToParent, "true").build());
        assertTrue(helper.pinToParent);
        assertFalse(helper.animateOnLoad);
    }
}
