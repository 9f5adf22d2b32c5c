package unnamed;

/** Stand-in for Tink's KMS envelope AEAD key. */
public final class EnvelopeKey {
}
