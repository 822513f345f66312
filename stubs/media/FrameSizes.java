// Stand-in for the MPEG audio frame size formula: factor times bitrate over the sample rate,
// truncated, plus the padding byte.
package media;

public final class FrameSizes {
    public static int calculate(int first, int second, int sampleRate, int padding) {
        return first * second / sampleRate + padding;
    }
}
