/*
 * Holds the paints, a reusable Path and the gradient colors and stops used to draw a shadow.
 * setBaseColor derives three alpha levels of one base color and gives the strongest to fillPaint.
 */
package drawing.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {
    public static final int[] CORNER_COLORS = new int[3];
    public static final float[] CORNER_STOPS = {0.0f, 0.5f, 1.0f};
    public static final int[] SIDE_COLORS = new int[4];
    public static final float[] SIDE_STOPS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint transparentPaint;
    public final Paint fillPaint;
    public final Paint cornerPaint;
    public final Paint sidePaint;
    public int lightColor;
    public int strongColor;
    public int mediumColor;

    public ShadowDrawer() {
        transparentPaint = new Paint();
        transparentPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint();
        // This must follow creating fillPaint, because setBaseColor sets its color and would throw
        // on a null paint.
        setBaseColor(Color.BLACK);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        // Copies cornerPaint, so sidePaint also gets the dither flag and the FILL style.
        sidePaint = new Paint(cornerPaint);
    }

    public final void setBaseColor(int baseColor) {
        // Alphas are out of 255: for Color.BLACK (0xFF000000) strong is 0x44000000, medium
        // 0x14000000 and light 0x00000000.
        strongColor = ColorUtils.setAlphaComponent(baseColor, 68);
        mediumColor = ColorUtils.setAlphaComponent(baseColor, 20);
        lightColor = ColorUtils.setAlphaComponent(baseColor, 0);
        fillPaint.setColor(strongColor);
    }
}
