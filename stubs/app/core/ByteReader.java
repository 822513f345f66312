// Stand-in for a big-endian byte buffer reader: data, a read position and a limit.
package app.core;

public final class ByteReader {
    public byte[] data;
    private int position;
    private int limit;

    public ByteReader(int capacity) {
        this.data = new byte[capacity];
    }

    /** Starts over with limit bytes to read, growing data when it is smaller. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        advance(count);
    }

    public int readInt() {
        int start = advance(4);
        return (data[start] & 0xFF) << 24 | (data[start + 1] & 0xFF) << 16 | (data[start + 2] & 0xFF) << 8
                | (data[start + 3] & 0xFF);
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads eight bytes; a value with the top bit set does not fit a long and throws. */
    public long readUnsignedLongToLong() {
        long value = readUnsignedInt() << 32 | readUnsignedInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    private int advance(int count) {
        if (position + count > limit) {
            throw new IllegalStateException("Read past limit " + limit);
        }
        int start = position;
        position += count;
        return start;
    }
}
