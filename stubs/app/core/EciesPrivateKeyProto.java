// Stand-in for the ECIES private key message; hands on to Tink's EciesAeadHkdfPrivateKey.
package app.core;

import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EciesPrivateKeyProto extends ProtoMessage {
    final EciesAeadHkdfPrivateKey proto;

    EciesPrivateKeyProto(EciesAeadHkdfPrivateKey proto) {
        this.proto = proto;
    }

    /** Bytes that are not a key message throw IllegalArgumentException. */
    public static EciesPrivateKeyProto parseFrom(ByteSequence bytes, ExtensionRegistryLite extensions) {
        try {
            return new EciesPrivateKeyProto(EciesAeadHkdfPrivateKey.parseFrom(bytes.bytes, extensions));
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteSequence getKeyValue() {
        return new LiteralByteSequence(proto.getKeyValue());
    }

    public EciesAeadHkdfPublicKey getPublicKey() {
        return proto.getPublicKey();
    }

    @Override
    ProtoMessage copy() {
        return this;
    }

    @Override
    public EciesAeadHkdfPrivateKey toProto() {
        return proto;
    }
}
