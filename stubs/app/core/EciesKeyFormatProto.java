// Stand-in for the ECIES key format message; hands on to Tink's EciesAeadHkdfKeyFormat.
package app.core;

import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;

public final class EciesKeyFormatProto extends ProtoMessage {
    final EciesAeadHkdfKeyFormat.Builder proto;

    EciesKeyFormatProto(EciesAeadHkdfKeyFormat.Builder proto) {
        this.proto = proto;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new EciesKeyFormatProto(EciesAeadHkdfKeyFormat.newBuilder()));
    }

    public static void setParams(EciesKeyFormatProto message, EciesParamsProto params) {
        message.proto.setParams(params.toProto());
    }

    @Override
    ProtoMessage copy() {
        return new EciesKeyFormatProto(proto.build().toBuilder());
    }

    @Override
    public EciesAeadHkdfKeyFormat toProto() {
        return proto.build();
    }
}
