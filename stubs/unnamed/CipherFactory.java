package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Stand-in for Tink's engine factory policy: makes a cipher for a transformation. */
public interface CipherFactory {
    Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
