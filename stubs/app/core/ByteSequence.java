// Stand-in for the proto runtime's immutable byte string; hands on to protobuf's ByteString.
package app.core;

import com.google.protobuf.ByteString;

public abstract class ByteSequence {
    final ByteString bytes;

    ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }

    public static LiteralByteSequence copyRange(byte[] bytes, int offset, int length) {
        return new LiteralByteSequence(ByteString.copyFrom(bytes, offset, length));
    }

    public static LiteralByteSequence copyOf(byte[] bytes) {
        return new LiteralByteSequence(ByteString.copyFrom(bytes));
    }

    public int size() {
        return bytes.size();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
