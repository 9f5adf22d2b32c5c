package unnamed;

/** Stand-in for Tink's set of key serializers, of the given kind. */
public final class KeySerializerSet {
    public final int kind;

    public KeySerializerSet(int kind) {
        this.kind = kind;
    }
}
