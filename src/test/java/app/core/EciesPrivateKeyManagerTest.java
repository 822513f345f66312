package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import org.junit.Test;

import java.security.GeneralSecurityException;

public class EciesPrivateKeyManagerTest {
    private static final String AES_GCM_URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";
    private static final byte[] SALT = {1, 2, 3};

    private static KeyTemplateWrapper aesGcmTemplate(int prefixCode) {
        KeyTemplateProto template = (KeyTemplateProto) KeyTemplateProto.newBuilder().instance;
        KeyTemplateProto.setTypeUrl(template, AES_GCM_URL);
        // The value is a serialized AesGcmKeyFormat with a 16-byte key.
        KeyTemplateProto.setValue(template, ByteSequence.copyOf(AesGcmKeyFormat.newBuilder().setKeySize(16).build().toByteArray()));
        KeyTemplateProto.setOutputPrefixType(template, prefixCode);
        return new KeyTemplateWrapper(template);
    }

    /** A private key that Tink generates from the key format newKey builds, as Tink serializes it. */
    private static ByteString tinkKeyFromNewKey() throws GeneralSecurityException {
        // The template asks prefix code 5, yet the DEM is checked as RAW below; the last argument,
        // 7, is the id requirement.
        KeyFormatEntry entry = EciesPrivateKeyManager.newKey(EcPointFormat.UNCOMPRESSED_VALUE, aesGcmTemplate(5), SALT, 7);
        EciesAeadHkdfKeyFormat format = entry.keyFormat.toProto();
        assertEquals(7, entry.idRequirement);
        EciesAeadHkdfParams params = format.getParams();
        // The curve and the HKDF hash come out as P-256 and SHA-256; the salt and the point format
        // come from the arguments.
        assertEquals(EllipticCurveType.NIST_P256, params.getKemParams().getCurveType());
        assertEquals(HashType.SHA256, params.getKemParams().getHkdfHashType());
        assertArrayEquals(SALT, params.getKemParams().getHkdfSalt().toByteArray());
        assertEquals(AES_GCM_URL, params.getDemParams().getAeadDem().getTypeUrl());
        assertEquals(OutputPrefixType.RAW, params.getDemParams().getAeadDem().getOutputPrefixType());
        assertEquals(EcPointFormat.UNCOMPRESSED, params.getEcPointFormat());
        // HybridConfig must be registered before generateNew can make an ECIES key.
        HybridConfig.register();
        // Tink makes the key from the format, so the manager is tested on bytes it did not
        // produce.
        KeysetHandle handle = KeysetHandle.generateNew(EciesProtoSerialization.parseParameters(ProtoParametersSerialization.create(
                HybridConfig.ECIES_AEAD_HKDF_PRIVATE_KEY_TYPE_URL, ProtoKeySerialization.OutputPrefixType.RAW, format.toByteString())));
        // The serialized private key of the one key in the keyset.
        return CleartextKeysetHandle.getKeyset(handle).getKey(0).getKeyData().getValue();
    }

    @Test
    public void newKeyFormatMakesATinkKeyThatParsesAndValidates() throws GeneralSecurityException {
        EciesPrivateKeyManager manager = new EciesPrivateKeyManager();
        EciesPrivateKeyProto key = (EciesPrivateKeyProto) manager.parseKey(ByteSequence.copyOf(tinkKeyFromNewKey().toByteArray()));
        // validateKey throws on a bad key, so going on means it passed.
        manager.validateKey(key);
        // The salt given to newKey survives Tink's generation into the parsed public key params.
        assertArrayEquals(SALT, key.getPublicKey().getParams().getKemParams().getHkdfSalt().toByteArray());
    }

    @Test
    public void rejectsEmptyKeyBadVersionAndUnknownPrefixType() throws GeneralSecurityException {
        EciesPrivateKeyManager manager = new EciesPrivateKeyManager();
        EciesAeadHkdfPrivateKey key =
                ((EciesPrivateKeyProto) manager.parseKey(ByteSequence.copyOf(tinkKeyFromNewKey().toByteArray()))).toProto();
        // An empty key value is rejected.
        assertThrows(GeneralSecurityException.class,
                () -> manager.validateKey(new EciesPrivateKeyProto(key.toBuilder().setKeyValue(ByteString.EMPTY).build())));
        // Version 1 is rejected.
        assertThrows(GeneralSecurityException.class,
                () -> manager.validateKey(new EciesPrivateKeyProto(key.toBuilder().setVersion(1).build())));
        // Prefix codes 2 and 7 fail inside newKey with IllegalArgumentException, not
        // GeneralSecurityException.
        for (int prefixCode : new int[] {2, 7}) {
            assertThrows(IllegalArgumentException.class,
                    () -> EciesPrivateKeyManager.newKey(EcPointFormat.UNCOMPRESSED_VALUE, aesGcmTemplate(prefixCode), SALT, 0));
        }
    }
}
