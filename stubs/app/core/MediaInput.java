// Stand-in for a media extractor input over bytes in memory, read ahead by peeking. The length
// is -1 when unknown. Peeking past the end throws UncheckedIOException, unless the caller allows
// the end of input, when peekFully returns false.
package app.core;

import java.io.EOFException;
import java.io.UncheckedIOException;

public final class MediaInput {
    private final byte[] data;
    private final boolean lengthKnown;
    private int peekPosition;

    public MediaInput(byte[] data, boolean lengthKnown) {
        this.data = data;
        this.lengthKnown = lengthKnown;
    }

    public long getLength() {
        return lengthKnown ? data.length : -1L;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new UncheckedIOException(new EOFException());
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    public void peekExactly(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    public void advancePeekPosition(int length) {
        if (peekPosition + length > data.length) {
            throw new UncheckedIOException(new EOFException());
        }
        peekPosition += length;
    }
}
