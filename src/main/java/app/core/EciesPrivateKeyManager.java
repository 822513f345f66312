/*
 * Manages one kind of ECIES private key. The constructor gives the base class the key proto class
 * and a decrypt factory. The overrides report version 4 and a fixed type URL, check and parse
 * serialized keys, and supply a key factory. The static newKey builds a key format from the inside
 * out: KEM parameters with the caller's salt, DEM parameters that wrap a rebuilt copy of the
 * caller's key template, and a point format. These go into a format proto, which is returned with
 * the caller's id requirement.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class EciesPrivateKeyManager extends PrivateKeyManagerBase {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public EciesPrivateKeyManager() {
        super(EciesPrivateKeyProto.class, new EciesDecryptFactory());
    }

    @Override
    public final int getVersion() {
        return 4;
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey";
    }

    /**
     * The key is cast without a check, so a message of another type throws ClassCastException. The
     * empty key-value check runs first, so a key with no key bytes fails with this message before
     * its version or parameters are examined.
     */
    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        EciesPrivateKeyProto privateKey = (EciesPrivateKeyProto) key;
        if (privateKey.getKeyValue().size() == 0) {
            throw new GeneralSecurityException("invalid ECIES private key");
        }
        KeyValidators.checkVersion(privateKey.getVersion());
        EciesValidation.validateParams(privateKey.getPublicKey().getParams());
    }

    @Override
    public final ProtoMessage parseKey(ByteSequence bytes) {
        return EciesPrivateKeyProto.parseFrom(bytes, ProtoExtensions.empty());
    }

    @Override
    public final PrivateKeyFactory createKeyFactory() {
        return new EciesPrivateKeyFactory();
    }

    /**
     * pointFormat goes straight into the params proto. salt is copied over its full length into
     * the KEM params, and a null salt throws NullPointerException at salt.length. idRequirement is
     * only carried into the returned entry.
     */
    public static KeyFormatEntry newKey(int pointFormat, KeyTemplateWrapper keyTemplate, byte[] salt, int idRequirement) {
        MessageBuilder formatBuilder = EciesKeyFormatProto.newBuilder();
        MessageBuilder kemBuilder = EciesKemParamsProto.newBuilder();
        // Each setter in this method is preceded by this guard: if needsCopy is set, the builder
        // calls copyOnWrite and clears the flag, so the setter that follows always acts on
        // builder.instance.
        if (kemBuilder.needsCopy) {
            kemBuilder.copyOnWrite();
            kemBuilder.needsCopy = false;
        }
        EciesKemParamsProto kemInstance = (EciesKemParamsProto) kemBuilder.instance;
        int outputPrefixType = 4;
        // setCurve and setHash take no value from the caller, so newKey cannot choose the curve or
        // the hash.
        EciesKemParamsProto.setCurve(kemInstance);
        if (kemBuilder.needsCopy) {
            kemBuilder.copyOnWrite();
            kemBuilder.needsCopy = false;
        }
        EciesKemParamsProto.setHash((EciesKemParamsProto) kemBuilder.instance);
        LiteralByteSequence saltBytes = ByteSequence.copyRange(salt, 0, salt.length);
        if (kemBuilder.needsCopy) {
            kemBuilder.copyOnWrite();
            kemBuilder.needsCopy = false;
        }
        EciesKemParamsProto.setSalt((EciesKemParamsProto) kemBuilder.instance, saltBytes);
        EciesKemParamsProto kemParams = (EciesKemParamsProto) kemBuilder.build();
        MessageBuilder templateBuilder = KeyTemplateProto.newBuilder();
        String typeUrl = keyTemplate.template.getTypeUrl();
        if (templateBuilder.needsCopy) {
            templateBuilder.copyOnWrite();
            templateBuilder.needsCopy = false;
        }
        KeyTemplateProto.setTypeUrl((KeyTemplateProto) templateBuilder.instance, typeUrl);
        LiteralByteSequence value = ByteSequence.copyOf(keyTemplate.template.getValue().toByteArray());
        if (templateBuilder.needsCopy) {
            templateBuilder.copyOnWrite();
            templateBuilder.needsCopy = false;
        }
        KeyTemplateProto.setValue((KeyTemplateProto) templateBuilder.instance, value);
        // Subtracting 2 and mapping back returns the same value for inputs 3 through 6. For
        // example, 3 gives prefix 1, index 0 and outputPrefixType 3. 4 gives index 1, which leaves
        // the initial 4. 6 gives prefix 4, index 3 and outputPrefixType 6. Any other value throws
        // IllegalArgumentException.
        int prefix = keyTemplate.template.getOutputPrefixType() - 2;
        int prefixIndex;
        if (prefix == 1) {
            prefixIndex = 1;
        } else if (prefix == 2) {
            prefixIndex = 2;
        } else if (prefix == 3) {
            prefixIndex = 3;
        } else if (prefix == 4) {
            prefixIndex = 4;
        } else {
            throw new IllegalArgumentException("Unknown output prefix type");
        }
        int index = prefixIndex - 1;
        if (index != 0) {
            if (index != 1) {
                outputPrefixType = index != 2 ? 6 : 5;
            }
        } else {
            outputPrefixType = 3;
        }
        if (templateBuilder.needsCopy) {
            templateBuilder.copyOnWrite();
            templateBuilder.needsCopy = false;
        }
        KeyTemplateProto.setOutputPrefixType((KeyTemplateProto) templateBuilder.instance, outputPrefixType);
        KeyTemplateProto template = (KeyTemplateProto) templateBuilder.build();
        MessageBuilder demBuilder = EciesDemParamsProto.newBuilder();
        if (demBuilder.needsCopy) {
            demBuilder.copyOnWrite();
            demBuilder.needsCopy = false;
        }
        // The finished template is nested in the DEM params, and those go into the params next to
        // the KEM params and the point format.
        EciesDemParamsProto.setTemplate((EciesDemParamsProto) demBuilder.instance, template);
        EciesDemParamsProto demParams = (EciesDemParamsProto) demBuilder.build();
        MessageBuilder paramsBuilder = EciesParamsProto.newBuilder();
        if (paramsBuilder.needsCopy) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.needsCopy = false;
        }
        EciesParamsProto.setKemParams((EciesParamsProto) paramsBuilder.instance, kemParams);
        if (paramsBuilder.needsCopy) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.needsCopy = false;
        }
        EciesParamsProto.setDemParams((EciesParamsProto) paramsBuilder.instance, demParams);
        if (paramsBuilder.needsCopy) {
            paramsBuilder.copyOnWrite();
            paramsBuilder.needsCopy = false;
        }
        EciesParamsProto.setPointFormat((EciesParamsProto) paramsBuilder.instance, pointFormat);
        EciesParamsProto params = (EciesParamsProto) paramsBuilder.build();
        if (formatBuilder.needsCopy) {
            formatBuilder.copyOnWrite();
            formatBuilder.needsCopy = false;
        }
        EciesKeyFormatProto.setParams((EciesKeyFormatProto) formatBuilder.instance, params);
        EciesKeyFormatProto keyFormat = (EciesKeyFormatProto) formatBuilder.build();
        return new KeyFormatEntry(idRequirement, keyFormat);
    }
}
