package unnamed;

/** Stand-in for datatransport's factory of three inputs. */
public final class TripleFactory extends GraphFactory {
    public TripleFactory(Object first, Object second, Object third, int kind) {
        super(kind, first, second, third);
    }
}
