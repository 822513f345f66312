// Stand-in for Tink's private key type manager base: the key class, its primitive factory and
// the key checks a manager supplies.
package app.core;

import java.security.GeneralSecurityException;

public abstract class PrivateKeyManagerBase {
    public final Class<? extends ProtoMessage> keyClass;
    public final Object primitiveFactory;

    protected PrivateKeyManagerBase(Class<? extends ProtoMessage> keyClass, Object primitiveFactory) {
        this.keyClass = keyClass;
        this.primitiveFactory = primitiveFactory;
    }

    public abstract int getVersion();

    public abstract String getTypeUrl();

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract ProtoMessage parseKey(ByteSequence bytes);

    public abstract PrivateKeyFactory createKeyFactory();
}
