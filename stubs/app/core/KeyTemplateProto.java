// Stand-in for the key template message; hands on to Tink's KeyTemplate proto. The output prefix
// type is kept as a code: 3 TINK, 4 LEGACY, 5 RAW, 6 CRUNCHY (the proto number plus 2).
package app.core;

import com.google.crypto.tink.proto.KeyTemplate;

public final class KeyTemplateProto extends ProtoMessage {
    final KeyTemplate.Builder proto;

    KeyTemplateProto(KeyTemplate.Builder proto) {
        this.proto = proto;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new KeyTemplateProto(KeyTemplate.newBuilder()));
    }

    public static void setTypeUrl(KeyTemplateProto message, String typeUrl) {
        message.proto.setTypeUrl(typeUrl);
    }

    public static void setValue(KeyTemplateProto message, LiteralByteSequence value) {
        message.proto.setValue(value.bytes);
    }

    public static void setOutputPrefixType(KeyTemplateProto message, int code) {
        message.proto.setOutputPrefixTypeValue(code - 2);
    }

    public String getTypeUrl() {
        return proto.getTypeUrl();
    }

    public ByteSequence getValue() {
        return new LiteralByteSequence(proto.getValue());
    }

    public int getOutputPrefixType() {
        return proto.getOutputPrefixTypeValue() + 2;
    }

    @Override
    ProtoMessage copy() {
        return new KeyTemplateProto(proto.build().toBuilder());
    }

    @Override
    public KeyTemplate toProto() {
        return proto.build();
    }
}
