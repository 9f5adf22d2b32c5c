package unnamed;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's registry set-up, which key types need before they are built: hands on to Tink's AeadConfig.register(). */
public final class CryptoRegistry {
    public static void ensureRegistered() {
        try {
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
