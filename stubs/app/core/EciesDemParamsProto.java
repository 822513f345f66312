// Stand-in for the ECIES DEM params message (the AEAD template); hands on to Tink's
// EciesAeadDemParams.
package app.core;

import com.google.crypto.tink.proto.EciesAeadDemParams;

public final class EciesDemParamsProto extends ProtoMessage {
    final EciesAeadDemParams.Builder proto;

    EciesDemParamsProto(EciesAeadDemParams.Builder proto) {
        this.proto = proto;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new EciesDemParamsProto(EciesAeadDemParams.newBuilder()));
    }

    public static void setTemplate(EciesDemParamsProto message, KeyTemplateProto template) {
        message.proto.setAeadDem(template.toProto());
    }

    @Override
    ProtoMessage copy() {
        return new EciesDemParamsProto(proto.build().toBuilder());
    }

    @Override
    public EciesAeadDemParams toProto() {
        return proto.build();
    }
}
