// Stand-in for androidx's ColorUtils, for setting a colour's alpha.
package androidx.core.graphics;

public final class ColorUtils {
    /** color with its alpha replaced by alpha (0-255). */
    public static int setAlphaComponent(int color, int alpha) {
        // Alpha is unchecked; AndroidX throws outside 0-255.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
