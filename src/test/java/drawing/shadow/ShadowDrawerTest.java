package drawing.shadow;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowDrawerTest {
    @Test
    public void baseColorGivesThreeAlphaVariants() {
        ShadowDrawer drawer = new ShadowDrawer();
        drawer.setBaseColor(Color.RED);
        // Red keeps its RGB 0xff0000 in every variant; only the alpha byte changes: 0x44, 0x14,
        // then 0x00.
        assertEquals(0x44ff0000, drawer.strongColor);
        assertEquals(0x14ff0000, drawer.mediumColor);
        assertEquals(0x00ff0000, drawer.lightColor);
        assertEquals(0x44ff0000, drawer.fillPaint.getColor());
    }
}
