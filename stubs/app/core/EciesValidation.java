// Stand-in for Tink's ECIES params check; hands on to Tink's ECIES parameter parsing, which
// rejects an unknown curve, hash, point format or DEM template.
package app.core;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;

import java.security.GeneralSecurityException;

public final class EciesValidation {
    public static void validateParams(EciesAeadHkdfParams params) throws GeneralSecurityException {
        EciesAeadHkdfKeyFormat format = EciesAeadHkdfKeyFormat.newBuilder().setParams(params).build();
        EciesProtoSerialization.parseParameters(ProtoParametersSerialization.create(
                HybridConfig.ECIES_AEAD_HKDF_PRIVATE_KEY_TYPE_URL, ProtoKeySerialization.OutputPrefixType.RAW,
                format.toByteString()));
    }
}
