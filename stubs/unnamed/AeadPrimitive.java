package unnamed;

/** Stand-in for Tink's Aead primitive. */
public interface AeadPrimitive {
}
