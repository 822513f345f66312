// Stand-in for the lite proto message base; each message keeps its fields in a Tink proto.
package app.core;

import com.google.protobuf.Message;

public abstract class ProtoMessage {
    /** A private copy, so a builder can write without changing a message it already built. */
    abstract ProtoMessage copy();

    /** The Tink proto holding this message's fields. */
    public abstract Message toProto();
}
