// Stand-in for Tink's key validators; hands on to Tink's Validators. Keys are at version 0.
package app.core;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

public final class KeyValidators {
    public static void checkVersion(int version) throws GeneralSecurityException {
        Validators.validateVersion(version, 0);
    }
}
