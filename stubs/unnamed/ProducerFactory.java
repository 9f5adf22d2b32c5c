package unnamed;

/** Stand-in for datatransport's backend registry factory. */
public final class ProducerFactory extends GraphFactory {
    public ProducerFactory(int kind, ContextModule context, Object creationContext, boolean unused) {
        super(kind, context, creationContext);
    }
}
