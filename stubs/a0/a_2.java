// Stand-in for androidx's ColorUtils, for setting a colour's alpha.
package a0;

public final class a_2 {
    /** color with its alpha replaced by alpha (0-255). */
    public static int c(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
