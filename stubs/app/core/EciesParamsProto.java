// Stand-in for the ECIES params message (KEM, DEM, point format); hands on to Tink's
// EciesAeadHkdfParams.
package app.core;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;

public final class EciesParamsProto extends ProtoMessage {
    final EciesAeadHkdfParams.Builder proto;

    EciesParamsProto(EciesAeadHkdfParams.Builder proto) {
        this.proto = proto;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new EciesParamsProto(EciesAeadHkdfParams.newBuilder()));
    }

    public static void setKemParams(EciesParamsProto message, EciesKemParamsProto kemParams) {
        message.proto.setKemParams(kemParams.toProto());
    }

    public static void setDemParams(EciesParamsProto message, EciesDemParamsProto demParams) {
        message.proto.setDemParams(demParams.toProto());
    }

    public static void setPointFormat(EciesParamsProto message, int pointFormat) {
        message.proto.setEcPointFormatValue(pointFormat);
    }

    @Override
    ProtoMessage copy() {
        return new EciesParamsProto(proto.build().toBuilder());
    }

    @Override
    public EciesAeadHkdfParams toProto() {
        return proto.build();
    }
}
