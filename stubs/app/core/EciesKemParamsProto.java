// Stand-in for the ECIES KEM params message (curve, HKDF hash, salt); hands on to Tink's
// EciesHkdfKemParams. The curve is NIST P-256 and the hash SHA-256.
package app.core;

import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;

public final class EciesKemParamsProto extends ProtoMessage {
    final EciesHkdfKemParams.Builder proto;

    EciesKemParamsProto(EciesHkdfKemParams.Builder proto) {
        this.proto = proto;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new EciesKemParamsProto(EciesHkdfKemParams.newBuilder()));
    }

    public static void setCurve(EciesKemParamsProto message) {
        message.proto.setCurveType(EllipticCurveType.NIST_P256);
    }

    public static void setHash(EciesKemParamsProto message) {
        message.proto.setHkdfHashType(HashType.SHA256);
    }

    public static void setSalt(EciesKemParamsProto message, LiteralByteSequence salt) {
        message.proto.setHkdfSalt(salt.bytes);
    }

    @Override
    ProtoMessage copy() {
        return new EciesKemParamsProto(proto.build().toBuilder());
    }

    @Override
    public EciesHkdfKemParams toProto() {
        return proto.build();
    }
}
