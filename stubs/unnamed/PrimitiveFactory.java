package unnamed;

/** Stand-in for Tink's primitive-making function, of the given kind. */
public final class PrimitiveFactory {
    public final int kind;

    public PrimitiveFactory(int kind) {
        this.kind = kind;
    }
}
