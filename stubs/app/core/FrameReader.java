// Stand-in for a media frame reader configured by a flags value; no member is called here.
package app.core;

public final class FrameReader {
    public final int flags;

    public FrameReader(int flags) {
        this.flags = flags;
    }
}
