package com.nornerio.melnoLix.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nornerio.melnoLix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics gives views real sizes and renders the gradients, so touched pixels have real
 * colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerActivityTest {

    static ColorPickerActivity open() {
        // The user parameter "4" must come back unchanged in the result.
        Intent intent = new Intent().putExtra("INTENT_KEY_USER_PARAM", "4");
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * A single ACTION_DOWN is enough for both views to take the touched colour.
     */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Gradients are smoothed, so each channel is compared within a small margin. */
    static void assertNear(int rgb, int color) {
        // Checks blue, green and red at shifts 0, 8 and 16, and ignores alpha. 0xFF0000 against
        // 0xF50503 passes because each channel differs by less than 12.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs(((rgb >> shift) & 0xFF) - ((color >> shift) & 0xFF)) < 12);
        }
    }

    @Test
    public void panelHueAndShadePickAColourThatOkReturns() {
        ColorPickerActivity picker = open();
        TextView text = picker.findViewById(R.id.text_color_view);

        // The hue strip starts at red and the shade square's marker at its top-right corner.
        assertNear(0xFF0000, picker.selectedColor);

        ColorSelectView hue = picker.findViewById(R.id.color_view);
        // About a third of the way along the top row of the hue strip is green.
        touch(hue, hue.getWidth() * 0.34f, 1);
        assertNear(0x00FF00, picker.selectedColor);

        GradientColorView shade = picker.findViewById(R.id.select_view);
        // Near the bottom-left corner of the shade square is black.
        touch(shade, 5, shade.getHeight() - 2);
        assertNear(0x000000, picker.selectedColor);

        picker.findViewById(R.id.img_color_12).performClick();
        // Preset 6 is AA5500: 0xAA is 170, 0x55 is 85 and 0x00 is 0, which the label shows and OK
        // returns as hex.
        assertEquals("   R : 255 G : 85 B : 85", text.getText().toString());
        picker.findViewById(R.id.img_color_6).performClick();
        assertEquals("   R : 170 G : 85 B : 0", text.getText().toString());
        picker.findViewById(R.id.btnOk).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("AA5500", result.getStringExtra("INTENT_KEY_COLOR_STR"));
        assertEquals("4", result.getStringExtra("INTENT_KEY_USER_PARAM"));

        ColorPickerActivity cancelled = open();
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // Cancel still sets a result intent, but one without a colour.
        assertNull(shadowOf(cancelled).getResultIntent().getStringExtra("INTENT_KEY_COLOR_STR"));
    }
}
