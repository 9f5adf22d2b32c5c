package unnamed;

/** Stand-in for Tink's kinds of key material. */
public enum KeyMaterialKind {
    /**
     * Tink also has asymmetric, remote and unknown kinds.
     */
    SYMMETRIC
}
