/*
 * Runs the crypto registration once when the class loads, then builds static descriptors for
 * Tink's KMS envelope AEAD key type: its type URL bound to Aead, a serializer set, and a binding
 * from EnvelopeKey to Aead.
 */
package unnamed;

import com.google.crypto.tink.Aead;

public abstract class KmsEnvelopeKeys {
    public static final KeyTypeDescriptor kmsEnvelopeTemplate;
    public static final KeySerializerSet templateRegistry;
    public static final PrimitiveBinding keyManager;

    static {
        CryptoRegistry.ensureRegistered();
        kmsEnvelopeTemplate = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", Aead.class, KeyMaterialKind.SYMMETRIC);
        templateRegistry = new KeySerializerSet(6);
        keyManager = new PrimitiveBinding(EnvelopeKey.class, Aead.class, new PrimitiveFactory(10));
    }
}
