// Stand-in for the proto runtime's byte string backed by its own array.
package app.core;

import com.google.protobuf.ByteString;

public final class LiteralByteSequence extends ByteSequence {
    LiteralByteSequence(ByteString bytes) {
        super(bytes);
    }
}
