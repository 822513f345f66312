// Stand-in for a media frame parser configured by a mode value; no member is called here.
package app.core;

public final class FrameParser {
    public final int mode;

    public FrameParser(int mode) {
        this.mode = mode;
    }
}
